// Stand-in for PayU asset provider's SvgNode (PayU is not served here): a node of a parsed SVG image.
package com.payu.assetprovider.svgHandler;

public abstract class SvgNode {
}
