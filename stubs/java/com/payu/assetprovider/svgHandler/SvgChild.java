// Stand-in for PayU asset provider's SvgChild (PayU is not served here): a child of an SVG element, which may hold a
// container of its own.
package com.payu.assetprovider.svgHandler;

public interface SvgChild {
    TextContainer getNode();
}
