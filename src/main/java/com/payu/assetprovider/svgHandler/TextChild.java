/*
 * Holds one text string as an SVG child; getNode always returns null, and toString wraps the text
 * in single quotes.
 */
package com.payu.assetprovider.svgHandler;

public final class TextChild extends SvgNode implements SvgChild {
    public String text;

    @Override
    public final TextContainer getNode() {
        return null;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TextChild: '").append(this.text).append("'").toString();
    }
}
