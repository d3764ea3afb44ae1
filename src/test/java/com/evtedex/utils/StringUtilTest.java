package com.evtedex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The text rules the screens rest on: blank checks, the masked phone, the VPN DNS list, upload percent. */
public class StringUtilTest {

    @Test
    public void blankAndEmptyDiffer() {
        assertTrue(StringUtil.isBlank(null));
        assertTrue(StringUtil.isBlank(new StringBuilder(" \t")));
        assertFalse(StringUtil.isEmpty(" "));
        assertTrue(StringUtil.isNumber("0042"));
        assertFalse(StringUtil.isNumber("-3"));
    }

    @Test
    public void phoneIsMaskedInTheMiddle() {
        assertEquals("138****5678", StringUtil.replacePhone("13812345678"));
        assertEquals("138****5678", PhoneUtil.hidePhoneNumber("13812345678"));
    }

    @Test
    public void dnsListTakesBothCommasAndRejectsBadAddress() {
        assertTrue(StringUtil.isValidDNS("8.8.8.8， 114.114.114.114"));
        assertFalse(StringUtil.isValidDNS("8.8.8.256"));
        assertFalse(StringUtil.isValidDNS("dns.example"));
    }

    @Test
    public void percentBelowOneHasNoLeadingZero() {
        java.util.Locale saved = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.ROOT);
        try {
            assertEquals(".50", StringUtil.getDoublePointTwo(0.5));
            assertEquals("1536.20", StringUtil.getPercentString2Point(1536.2));
        } finally {
            java.util.Locale.setDefault(saved);
        }
    }
}
