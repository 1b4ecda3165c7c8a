/*
 * Pins down MathEtcp's subtraction, rounding and currency formatting: half-up to two places, done
 * either on the decimal string form of a number or on its exact binary value, with results
 * compared exactly (delta 0.0).
 */
package com.VelveVia.yc.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The money rules that the pay and invoice screens show amounts with. */
public class MathEtcpTest {

    @Test
    public void subtractDoubleGoesThroughTheShortestDecimalForm() {
        // Plain double subtraction gives 0.19999999999999998 for 0.3 - 0.1; the exact 0.2 shows
        // the result goes through decimal form.
        assertEquals(0.2, MathEtcp.subtractDouble(0.3, 0.1), 0.0);
        assertEquals(-4.5, MathEtcp.subtractDouble(5.5, 10.0), 0.0);
    }

    @Test
    public void amountsRoundHalfUpToTwoPlaces() {
        assertEquals("12.35", MathEtcp.roundStringToString("12.345"));
        assertEquals("3.00", MathEtcp.roundStringToString("3"));
        assertEquals(12.35, MathEtcp.roundString("12.345"), 0.0);
    }

    @Test
    public void roundDoubleRoundsTheExactBinaryValue() {
        // The double 2.675 is stored slightly below 2.675, so rounding its exact value gives 2.67,
        // while round below works on the text "2.675" and gives 2.68.
        assertEquals("2.67", MathEtcp.roundDoubleToString(2.675));
        assertEquals(2.5, MathEtcp.roundDouble(2.5), 0.0);
    }

    @Test
    public void currencyRoundsHalfUpOnTheDecimalForm() {
        assertEquals(2.68, MathEtcp.round(2.675), 0.0);
        assertEquals(0.1, MathEtcp.asCurrency(0.1), 0.0);
        // Half-up rounds away from zero, so -1.235 becomes -1.24 rather than -1.23.
        assertEquals(-1.24, MathEtcp.round(-1.235), 0.0);
    }

    @Test
    public void currencyIsShownWithTwoDecimals() {
        assertEquals("12.50", MathEtcp.formatCurrency(12.5));
        assertEquals("3.00", MathEtcp.formatCurrency(3));
        assertEquals("0.10", MathEtcp.formatCurrency("0.1"));
        assertEquals("12.35", MathEtcp.formatCurrency("12.345"));
        // A blank string is shown as 0.00 rather than failing.
        assertEquals("0.00", MathEtcp.formatCurrency(" "));
    }
}
