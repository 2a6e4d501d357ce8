/*
 * Checks how PayResult splits the pay SDK's answer string into its resultStatus and result values.
 */
package com.m1248.android.mall.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void readsStatusAndResultFromTheSdkString() {
        PayResult payResult = new PayResult("resultStatus={9000};memo={处理成功};result={partner=\"1\"&success=\"true\"}");
        assertEquals("9000", payResult.getResultStatus());
        assertEquals("partner=\"1\"&success=\"true\"", payResult.getResult());
    }

    @Test
    public void cancelledPayIsNotSuccess() {
        PayResult payResult = new PayResult("resultStatus={6001};memo={用户取消};result={}");
        assertEquals("6001", payResult.getResultStatus());
        // Empty braces give an empty result string, not null.
        assertEquals("", payResult.getResult());
    }

    @Test
    public void emptyAnswerHasNoStatus() {
        // With no resultStatus key in the answer, the status stays null.
        assertNull(new PayResult("").getResultStatus());
    }
}
