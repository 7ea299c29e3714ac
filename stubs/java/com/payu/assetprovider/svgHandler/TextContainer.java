// Stand-in for PayU asset provider's TextContainer (PayU is not served here): an SVG element that holds text children.
package com.payu.assetprovider.svgHandler;

import java.util.ArrayList;
import java.util.List;

public class TextContainer extends SvgNode {
    public final List<SvgChild> children = new ArrayList<>();
}
