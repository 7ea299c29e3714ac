/*
 * Checks that resource ids held as plain numbers in ViewIds, LayoutIds, StringIds and
 * DrawableResources resolve to entries of the same name in the built app's resources. The one
 * string id must resolve to its expected text. The last check ties a pinned id to the library's
 * generated R id.
 */
package com.lanrano.aiimsbhopal;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.StringIds;
import com.example.aiims_rx_creation.ViewIds;
import com.payu.commonui.DrawableResources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The numeric ids that the code holds name the same resources in the linked app. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void pinnedIdsNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("CrNo", res.getResourceEntryName(ViewIds.CrNo));
        assertEquals("activity_create_rx", res.getResourceEntryName(LayoutIds.activity_create_rx));
        assertEquals("Chief complaints", res.getString(StringIds.chief_complaints));
        assertEquals("accessibility_custom_action_0",
                res.getResourceEntryName(com.lorrovia.atompaynetzsdk.ViewIds.accessibility_custom_action_0));
        assertEquals("abc_btn_check_material", res.getResourceEntryName(DrawableResources.abc_btn_check_material));
        // The pinned number must equal the generated R id, so the two stay in step.
        assertEquals(ViewIds.CrNo, com.example.aiims_rx_creation.R.id.CrNo);
    }
}
