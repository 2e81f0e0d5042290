/*
 * Represents one stored account: its name, uid, master token, user info, stash and optional legacy
 * data, plus the Android Account built from the name. Most getters read userInfo or the stash.
 * getAccountData flattens everything into an AccountData, and getSettings flattens it into the
 * AccountRow from which AccountRow.getAccount rebuilds the account. create derives the name and
 * uid for a newly obtained token.
 */
package com.yandex.passport.internal

import android.accounts.Account
import android.os.Parcelable
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.LoginProviderType
import com.yandex.passport.api.RequirementState
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.account.AccountData
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.AccountInfo
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.stash.StashKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * An account stored with a master token and the user info the backend gave for it.
 */
@Parcelize
data class MasterAccount(
    @JvmField val name: String,
    @JvmField val uid: Uid,
    @JvmField val masterToken: MasterToken,
    @JvmField val userInfo: UserInfo,
    @JvmField val stash: Stash,
    @JvmField val legacyAccountType: String? = null,
    @JvmField val legacyExtraData: LegacyExtraData? = null,
) : PassportAccount, Parcelable {

    /**
     * Not written to the parcel; it is rebuilt from name in the constructor, so an unparceled
     * account gets the same Android Account.
     */
    @IgnoredOnParcel
    @JvmField
    val account: Account = Account(name, AccountConstants.ACCOUNT_TYPE)

    /** The upgrade requirement kept in the stash as the ordinal of its state. */
    val upgradeStatus: RequirementState
        get() = stash.get(StashKey.UPGRADE_STATUS)?.toIntOrNull()?.let { RequirementState.values().getOrNull(it) } ?: RequirementState.NOT_NEEDED

    companion object {
        @JvmStatic
        fun create(environment: Environment, masterToken: MasterToken, userInfo: UserInfo, stash: Stash, legacyAccountType: String?): MasterAccount {
            // The environment goes only into the uid; the returned account keeps no other copy of
            // it.
            val uid = Uid.Companion.from(environment, userInfo.uidValue)
            // Takes the first non-null of the four. For example, with no machine-readable login
            // but a normalized login "a.b", the name is "a.b". When the first three are all null,
            // the name is the uid value as text, such as "123".
            val name = userInfo.machineReadableLogin ?: userInfo.normalizedDisplayLogin ?: userInfo.displayName ?: uid.value.toString()
            return MasterAccount(name, uid, masterToken, userInfo, stash, legacyAccountType)
        }
    }

    fun getLegacyExtraData(): LegacyExtraData? = legacyExtraData

    fun getUserInfo(): UserInfo = userInfo

    fun toPassportAccount(): AccountData = getAccountData()

    override fun getAccount(): Uid = uid

    override fun getUid(): Uid = uid

    override fun getAndroidAccount(): Account = account

    override fun getMasterToken(): MasterToken = masterToken

    override fun getStash(): Stash = stash

    override fun getAvatarUrl(): String? = userInfo.avatarUrl

    override fun getPassportType(): AccountType = AccountType.AccountTypeFactory.fromAliasType(userInfo.primaryAliasType, false)

    override fun getSocialProfile(): AccountInfo = userInfo.partitions

    /**
     * A stash value of "1" gives the RequirementState at ordinal 1. A missing value, text such as
     * "x", or a number past the last ordinal all give NOT_NEEDED.
     */
    override fun getRequirementState(): RequirementState = upgradeStatus

    /** The primary alias type of the account (see LegacyAccount). */
    override fun getStashCount(): Int = userInfo.primaryAliasType

    override fun isChildAccount(): Boolean = userInfo.isChild

    override fun getCountry(): String? = null

    override fun isHumanVerified(): Boolean = getStashCount() == 6

    override fun getDisplayName(): String? = userInfo.displayName

    override fun getLogin(): String? = userInfo.displayLogin

    /** The name of the account in the system account list. */
    fun getAccountName(): String = name

    override fun getHumanId(): String? = userInfo.publicId

    override fun getPhoneNumber(): String? = legacyAccountType

    /**
     * A missing provider code gives null without calling the factory.
     */
    override fun getSocialProviderType(): LoginProviderType? =
        userInfo.socialProviderCode?.let { SocialConfiguration.SocialConfigurationFactory.fromShortName(it) }

    override fun isLoggedIn(): Boolean = getStashCount() == 10

    override fun isOauthAccount(): Boolean = getStashCount() == 12

    override fun getCreatedAt(): Long = 0

    override fun isPdd(): Boolean = getStashCount() == 7

    override fun isLiteAccount(): Boolean = getStashCount() == 5

    override fun getFirstName(): String? = userInfo.firstName

    override fun isAvatarSet(): Boolean = getStashCount() == 1

    /**
     * The yandexoid flag is true exactly when a yandexoid login exists, and the boolean after
     * isBetaTester is true when the master token has a value.
     */
    override fun getAccountData(): AccountData = AccountData(
        uid, userInfo.displayName, userInfo.normalizedDisplayLogin, userInfo.avatarUrl, userInfo.isAvatarEmpty,
        userInfo.nativeDefaultEmail, userInfo.yandexoidLogin != null, userInfo.yandexoidLogin, userInfo.isBetaTester,
        masterToken.value != null, stash, account, getPassportType(), userInfo.socialProviderCode, userInfo.hasPlus, userInfo.firstName,
        userInfo.lastName, userInfo.birthday, userInfo.publicId, userInfo.partitions, userInfo.machineReadableLogin,
        userInfo.isChild, userInfo.is2faEnabled, userInfo.isSms2faEnabled, userInfo.isRfc2faEnabled, userInfo.hasPassword,
    )

    /**
     * Parsed from the stash; a missing or non-numeric value gives 0.
     */
    override fun getExpiresAt(): Long = stash.get(StashKey.UPGRADE_POSTPONED_AT)?.toLongOrNull() ?: 0

    override fun getLastName(): String? = userInfo.lastName

    override fun getLocalizedName(): String? = userInfo.socialProviderCode

    override fun isExternalMail(): Boolean = getStashCount() == 12

    override fun getPrimaryAlias(): String? = userInfo.normalizedDisplayLogin

    override fun isVerified(): Boolean = !userInfo.isAvatarEmpty

    override fun getDefaultEmail(): String? = userInfo.nativeDefaultEmail

    /**
     * Falls back to the account name, so the result is never null.
     */
    override fun getEmail(): String = userInfo.displayName ?: name

    /**
     * Produces the columns that AccountRow.getAccount reads back. The environment column is "TEST"
     * for TESTING and TEAM_TESTING and "PROD" for the other three, so RC gives "PROD". Null legacy
     * extra data stays null; it is not written as an empty JSON object.
     */
    override fun getSettings(): AccountRow = AccountRow(
        name, masterToken.valueOrDash, uid.serialize(), userInfo.body,
        UserInfo.UserInfoFactory.encodeTimeAndETag(userInfo.retrievalTime, userInfo.eTag),
        AndroidAccountManagerHelper.writeStash(stash), legacyAccountType,
        if (uid.environment == Environment.TESTING || uid.environment == Environment.TEAM_TESTING) "TEST" else "PROD",
        legacyExtraData?.serialize(),
    )
}
