package com.yandex.passport.internal.ui.domik.social

/** The track with the named values changed, the way a Kotlin data class copies. */
internal fun SocialRegistrationTrack.copy(
    trackId: String? = this.trackId,
    accountState: String? = this.state,
    suggestedLanguage: String? = this.suggestedLanguageData,
    firstName: String? = this.firstName,
    lastName: String? = this.lastName
): SocialRegistrationTrack =
    copyTrack(trackId, login, password, phoneNumber, accountState, suggestedLanguage, origin, socialToken, firstName, lastName)
