package com.yandex.passport.internal.entities

/** A phone number as the backend checked it: its international form and the ways it may be confirmed. */
data class PhoneNumberValidation(
    val phoneNumber: String,
    val isValidForCall: Boolean,
    val isValidForFlashCall: Boolean,
)
