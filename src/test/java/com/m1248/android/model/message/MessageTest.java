/*
 * Checks that Message.templateCode2Type maps a six-digit template code to its category, its first
 * four digits, and gives -1 for null, empty, short or non-numeric codes. It also checks that an
 * order message's content, a JSON string inside the JSON, is parsed into a MessageOrder with its
 * serial number and group parameters.
 */
package com.m1248.android.model.message;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MessageTest {

    @Test
    public void templateCodeGivesItsCategory() {
        assertEquals(2020, Message.templateCode2Type("202001"));
        assertEquals(2020, Message.templateCode2Type("202004"));
        assertEquals(9910, Message.templateCode2Type("991001"));
        assertEquals(4010, Message.templateCode2Type("401002"));
    }

    @Test
    public void codesThatAreNotNumbersGiveMinusOne() {
        assertEquals(-1, Message.templateCode2Type(null));
        assertEquals(-1, Message.templateCode2Type(""));
        // Three digits are too few to give a category.
        assertEquals(-1, Message.templateCode2Type("202"));
        assertEquals(-1, Message.templateCode2Type("20a001"));
    }

    @Test
    public void orderMessageBodyIsReadFromContent() {
        Message message = new Gson().fromJson("{\"id\":7,\"templateCode\":202004,\"status\":10,"
                + "\"content\":\"{\\\"title\\\":\\\"拼团成功\\\",\\\"content\\\":\\\"已成团\\\","
                + "\\\"serialNumber\\\":\\\"S1\\\",\\\"param\\\":{\\\"groupType\\\":20,\\\"teamId\\\":31}}\"}",
                Message.class);
        MessageOrder order = message.toMessageOrder();
        assertEquals("S1", order.getSerialNumber());
        assertEquals(20, order.getParam().getGroupType());
        assertEquals(31, order.getParam().getTeamId());
        // The display text is the inner content field, not the raw JSON string.
        assertEquals("已成团", message.getDisplayContent());

        // Content that is not valid JSON gives a null order instead of throwing.
        Message broken = new Gson().fromJson("{\"templateCode\":202001,\"content\":\"not json {\"}", Message.class);
        assertNull(broken.toMessageOrder());
    }
}
