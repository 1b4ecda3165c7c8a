package com.VelveVia.yc.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The money rules that the pay and invoice screens show amounts with. */
public class MathEtcpTest {

    @Test
    public void subtractDoubleGoesThroughTheShortestDecimalForm() {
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
        assertEquals("2.67", MathEtcp.roundDoubleToString(2.675));
        assertEquals(2.5, MathEtcp.roundDouble(2.5), 0.0);
    }
}
