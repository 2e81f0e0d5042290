/*
 * Bridge payload classes decoded with kotlinx.serialization. A property without a default is
 * required, so a payload lacking it fails to decode, while defaulted ones may be left out.
 * @JvmField exposes each property to Java as a public field.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

// Payloads of the page's requests, decoded by JsCommandParser.

@Serializable
data class SocialAuthData(@JvmField val socialConfigRaw: String)

@Serializable
data class SamlSsoAuthData(@JvmField val authUrl: String)

/**
 * {} decodes with uid null and {"uid":5} with uid 5.
 */
@Serializable
data class ChooseAccountData(@JvmField val uid: Long? = null)

/**
 * params may be left out and is then an empty map, while identifier is required.
 */
@Serializable
data class ReportCommandData(@JvmField val identifier: String, @JvmField val params: Map<String, String> = emptyMap())

@Serializable
data class StorePhoneNumberData(@JvmField val number: String)

@Serializable
data class FinishWithUrlData(@JvmField val url: String, @JvmField val purpose: String? = null)

@Serializable
data class DeletedAccountAuthData(@JvmField val uid: Long? = null)

@Serializable
data class CloseData(@JvmField val reason: String? = null)

@Serializable
data class ShowDebugInfoData(@JvmField val info: String? = null)

@Serializable
data class CustomEulaStringsData(@JvmField val keys: List<String>? = null)

@Serializable
data class SaveLoginCredentialsData(@JvmField val login: String, @JvmField val password: String? = null)

@Serializable
data class FinishWithItemData(@JvmField val item: String, @JvmField val params: String? = null)

/**
 * Every field is optional: the numbers default to null and animate defaults to false.
 */
@Serializable
data class SetPopupSizeData(
    @JvmField val mode: String? = null,
    @JvmField val cornerRadius: Float? = null,
    @JvmField val horizontalMargins: Float? = null,
    @JvmField val verticalMargins: Float? = null,
    @JvmField val height: Float? = null,
    @JvmField val animate: Boolean = false,
)
