/*
 * Building this sheet also shows it at once and writes the resolved query type back to the host.
 */
package com.example.imeddeskchatbot.BottomSheet;

import com.example.imeddeskchatbot.SubCategory;
import com.example.imeddeskchatbot.iMedDeskMainActivity;

/**
 * The sheet of the option chip just picked (its shown name, in either language): that chip's
 * query type becomes the chat's query type and its questions come up at once. data is the chat's
 * language (Boolean, true for English).
 */
public final class CategoryBottomSheet extends BottomSheetOptions {
    public final String category;

    public CategoryBottomSheet(iMedDeskMainActivity host, String category, Object data) {
        // queryTypeOf is static because it must run before super; a null data unboxes to a
        // NullPointerException.
        super(host, queryTypeOf(host, category), (Boolean) data);
        this.category = category;
        host.queryType = queryType;
        show();
    }

    /**
     * The first option whose name equals category wins; with no match or no list, the host's
     * current query type is kept.
     */
    static String queryTypeOf(iMedDeskMainActivity host, String category) {
        if (host.messageList != null) {
            for (Object option : host.messageList) {
                if (((SubCategory) option).name.equals(category)) {
                    return ((SubCategory) option).value;
                }
            }
        }
        return host.queryType;
    }
}
