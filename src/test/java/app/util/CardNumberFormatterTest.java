package app.util;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardNumberFormatterTest {

    @Test
    public void masksSixteenAndFifteenDigitNumbersAndRejectsOtherLengths() {
        assertEquals("4111 11** **** **11", CardNumberFormatter.maskCardNumber("4111111111111111"));
        assertEquals("3782 82**** ****5", CardNumberFormatter.maskCardNumber("378282246310005"));
        assertEquals("", CardNumberFormatter.maskCardNumber("4111"));
        assertEquals("", CardNumberFormatter.maskCardNumber(null));
    }
}
