/*
 * Checks that the notification builder form's value mappers turn numbers into text and back
 * without loss, and refuse text that is not a number.
 */
package com.yandex.passport.internal.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class NotificationsBuilderMappersTest {

    private final NotificationsBuilderActivity.ValueMappers mappers = new NotificationsBuilderActivity.ValueMappers();

    @Test
    public void numberFieldsReadBackWhatTheFormShows() {
        String proto = new FloatToStringMapper(mappers).invoke(1.5f);
        String uid = new LongToStringMapper(mappers).invoke(-7L);

        // A zero delta demands that 1.5f survives the round trip exactly.
        assertEquals(1.5f, new StringToFloatMapper(mappers).invoke(proto), 0f);
        assertEquals(-7L, (long) new StringToLongMapper(mappers).invoke(uid));
        assertEquals("", new StringToStringMapper1(mappers).invoke(""));
    }

    @Test
    public void unparsableNumbersAreRefused() {
        // A leading space is refused rather than trimmed, and empty text is not read as zero.
        assertThrows(NumberFormatException.class, () -> new StringToLongMapper(mappers).invoke(" 42"));
        assertThrows(NumberFormatException.class, () -> new StringToFloatMapper(mappers).invoke(""));
    }
}
