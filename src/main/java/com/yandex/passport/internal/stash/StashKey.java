/*
 * Every key except UPGRADE_STATUS and UPGRADE_POSTPONED_AT uses the same string as both its stored
 * key and its calling name. Those two have no calling name.
 */
package com.yandex.passport.internal.stash;

/**
 * The keys of an account's stash: {@link #name} is the key in the stored map, {@link #cell} the
 * name a calling app uses for it (null for the keys only this library writes).
 */
public enum StashKey {
    YANGO_PAY_PIN_CODE("yango_pay_pin_code", "yango_pay_pin_code"),
    DISK_PIN_CODE("disk_pin_code", "disk_pin_code"),
    MAIL_PIN_CODE("mail_pin_code", "mail_pin_code"),
    DIRECT_PIN_CODE("direct_pin_code", "direct_pin_code"),
    INVEST_PIN_CODE("invest_pin_code", "invest_pin_code"),
    BANK_PIN_CODE("bank_pin_code", "bank_pin_code"),
    BANK_PIN_CODE_V2("bank_pin_code_v2", "bank_pin_code_v2"),
    GIMAP_TRACK("generic_imap_settings", "generic_imap_settings"),
    MAILISH_SOCIAL_CODE("mailish_social_code", "mailish_social_code"),
    UPGRADE_STATUS("upgrade_status", null),
    UPGRADE_POSTPONED_AT("upgrade_postponed_at", null);

    public final String name;
    public final String cell;

    StashKey(String name, String cell) {
        this.name = name;
        this.cell = cell;
    }

    /**
     * toString gives the stored key, so concatenating or formatting a StashKey yields the map key,
     * such as "disk_pin_code", rather than the constant name DISK_PIN_CODE.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
