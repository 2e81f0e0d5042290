/*
 * Shows the accounts suggested for a registration track as a list, or an empty-state message when
 * there are none, and lets the user go on to create a new account instead. onCreate must run
 * first: it reads the suggestions from the fragment arguments and takes the image client that the
 * row holders use. onViewCreated picks one of two layouts from whether the list is empty and from
 * the router's decision on offering account creation, then wires both "not my account" buttons to
 * one handler. That handler builds a track carrying the mailing-checkbox choice and passes it to
 * the router. AccountsAdapter binds each suggestion to a row with names, a placeholder avatar
 * replaced when the async load succeeds, an optional plus background and a social icon.
 */
package com.yandex.passport.internal.ui.domik.suggestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.yandex.passport.R
import com.yandex.passport.api.LoginProviderType
import com.yandex.passport.common.resources.DrawableResourceRef
import com.yandex.passport.common.resources.StringResources
import com.yandex.passport.common.util.ContextProvider
import com.yandex.passport.internal.analytics.ZentavioAnalyticsEvent
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.flags.ZentavioFlags
import com.yandex.passport.internal.network.requester.ImageLoadingClient
import com.yandex.passport.internal.network.response.AccountSuggestionsResult
import com.yandex.passport.internal.network.response.AccountSuggestionsResult.SuggestedAccount
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.legacy.LegacyDrawables
import com.yandex.passport.legacy.async.AsyncResult
import com.yandex.passport.legacy.async.AsyncTask
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Collections

class AccountSuggestionsFragment : BaseDomikFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>() {

    /**
     * Set once in onCreate from the "suggested_accounts" argument; the !! there throws if the
     * argument is absent, so the fragment cannot start without it.
     */
    lateinit var suggestedAccounts: AccountSuggestionsResult

    lateinit var recycler: RecyclerView
    /**
     * Read by every AccountViewHolder through the inner-class reference, both for the avatar
     * binder and for each avatar request.
     */
    lateinit var imageLoadingClient: ImageLoadingClient
    /**
     * Assigned in onViewCreated, so getMailingTrack and onNotMyAccountClicked are only valid once
     * the view exists.
     */
    lateinit var checkBoxUnsubscribeMailing: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        suggestedAccounts = requireArguments().getParcelable("suggested_accounts")!!
        val passportDi = PassportDi.getComponent()
        imageLoadingClient = passportDi.imageLoadingClient
    }

    /**
     * The layout comes from the zentavio design provider rather than a fixed layout resource, so
     * the views looked up below must exist in whichever layout it supplies.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(zentavioComponent.zentavioDesignProvider.accountSuggestions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler = view.findViewById(R.id.recycler)
        val textMessage = view.findViewById<TextView>(R.id.text_message)
        val spaceTop = view.findViewById<Space>(R.id.space_top)
        val buttonOtherMultipleMode =
            view.findViewById<View>(R.id.button_other_account_multiple_mode)
        view.findViewById<TextView>(R.id.text_add_account)
            .setText(R.string.passport_account_suggest_create_account)

        // The cast expects createViewModel to have produced an AccountSuggestionsViewModel; its
        // router decides, from this track and these suggestions, whether the create-account path
        // is offered at all.
        val showNewAccountButton = (viewModel as AccountSuggestionsViewModel).run {
            regRouter.shouldShowCreateNewAccountButton(
                currentTrack as RegTrack,
                suggestedAccounts
            )
        }

        // Empty list: nextButton is the only way forward and appears only when the router allows
        // account creation; the list and the multiple-mode button stay hidden.
        if (suggestedAccounts.accounts.isEmpty()) {
            textMessage.setText(R.string.passport_account_suggest_empty_text)
            recycler.isVisible = false
            nextButton.isGone = !showNewAccountButton
            spaceTop?.isVisible = true
            buttonOtherMultipleMode.isVisible = false
        } else {
            // Non-empty list: nextButton is hidden, and the multiple-mode button below the list
            // carries the create path instead, again only if the router allows it.
            textMessage.setText(R.string.passport_account_suggest_multiple_text)
            nextButton.isVisible = false
            textMessage.isVisible = true
            recycler.isVisible = true
            spaceTop?.isVisible = false
            recycler.run {
                layoutManager = LinearLayoutManager(this@AccountSuggestionsFragment.context)
                adapter = AccountsAdapter(suggestedAccounts.accounts)
            }
            buttonOtherMultipleMode.isVisible = showNewAccountButton
        }

        // Move accessibility focus to the message text
        textMessage?.performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
            null
        )
        textMessage?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)

        // Copies the track type into the reporter so that the events reported from this screen
        // carry it.
        statefulReporter.trackType = (currentTrack as RegTrack).trackType

        LegacyDrawables.applyTo(view)

        // Both buttons share one handler; the branches above ensure at most one of them is visible
        // for a given list.
        buttonOtherMultipleMode.setOnClickListener { onNotMyAccountClicked() }
        nextButton.setOnClickListener { onNotMyAccountClicked() }

        val textLegal = view.findViewById<TextView>(R.id.text_legal)
        checkBoxUnsubscribeMailing = view.findViewById(R.id.checkbox_unsubscribe_mailing)

        textLegal.visibility =
            if ((currentTrack as RegTrack).hideLegal) View.GONE else View.VISIBLE
        val unsubscribeMailingStatus = (currentTrack as RegTrack).unsubscribeStatus
        // The checkbox is offered only when the unsubscribe flag is on and the track's status is
        // still NONINITIALIZED, meaning no choice has been recorded yet.
        checkBoxUnsubscribeMailing.visibility =
            if (flagRepository.get(ZentavioFlags.unsubscribeFlag) && unsubscribeMailingStatus === UnsubscribeMailingStatus.NONINITIALIZED) View.VISIBLE else View.GONE
        // Because of this override, getMailingTrack always yields NONINITIALIZED whenever the list
        // has entries.
        if (!suggestedAccounts.accounts.isEmpty()) {
            // hidden while there are suggested accounts
            checkBoxUnsubscribeMailing.visibility = View.GONE
        }
    }

    /**
     * Returns false for every code, so this fragment handles none of them itself.
     */
    override fun handleErrorCode(errorCode: String): Boolean = false

    fun onNotMyAccountClicked() {
        // Reports the step event and then the notMyAccount event, both before routing, so they are
        // logged even if routing fails.
        statefulReporter.reportStepEvent(analyticsStep, 6)
        statefulReporter.reportEvent(ZentavioAnalyticsEvent.notMyAccount)
        // Continues registration with the track updated by the checkbox state; if the router calls
        // the trailing callback, an AuthError is posted instead.
        zentavioComponent.regRouter.continueRegistration(
            getMailingTrack(),
            suggestedAccounts,
            (currentTrack as RegTrack).properties
        ) {
            postError(AuthError("no auth methods"))
        }
    }

    /**
     * Maps the checkbox to a status: visible and checked gives UNSUBSCRIBE, visible and unchecked
     * gives REFUSE_SHOW, and hidden gives NONINITIALIZED. For example, with the flag on, status
     * NONINITIALIZED and no suggestions, leaving the box unticked yields REFUSE_SHOW.
     */
    fun getMailingTrack(): RegTrack {
        return (currentTrack as RegTrack).withUnsubscribeMailingStatus(
            if (checkBoxUnsubscribeMailing.isVisible) {
                if (checkBoxUnsubscribeMailing.isChecked) {
                    UnsubscribeMailingStatus.UNSUBSCRIBE
                } else {
                    UnsubscribeMailingStatus.REFUSE_SHOW
                }
            } else {
                UnsubscribeMailingStatus.NONINITIALIZED
            }
        )
    }

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel =
        zentavioComponent.newAccountSuggestionsViewModel()

    /**
     * This step number also feeds reportStepEvent and reportScreenShown through analyticsStep.
     */
    override fun getAnalyticsStep(): Int = 12

    /**
     * Reports the number of suggestions as a string; for example, three accounts give "count" =
     * "3".
     */
    override fun reportShown() = statefulReporter.reportScreenShown(analyticsStep,
        Collections.singletonMap("count", suggestedAccounts.accounts.size.toString())
    )

    /**
     * An inner class, so it can use the fragment's imageLoadingClient. Its click listener is built
     * once per holder and receives the holder itself, whose suggestedAccount is reassigned on
     * every bind.
     */
    inner class AccountViewHolder(
        v: View,
    ) : RecyclerView.ViewHolder(v) {

        val avatarView: CircleImageView = itemView.findViewById(R.id.image_avatar)
        val displayNameView: TextView = itemView.findViewById(R.id.text_primary_display_name)
        val secondaryNameView: TextView = itemView.findViewById(R.id.text_secondary_display_name)
        val socialIconView: ImageView = itemView.findViewById(R.id.image_social)
        val avatarBinder = SuggestionsAvatarHolder(avatarView, itemView.findViewById(R.id.image_avatar_background),
            imageLoadingClient)

        var suggestedAccount: SuggestedAccount? = null
        // Holds the pending avatar load so that the next bind of this holder can cancel it.
        var imageLoadingSubscription: AsyncResult? = null

        init {
            v.setOnClickListener(SuggestionClickListener(this@AccountSuggestionsFragment, this))
        }
    }

    inner class AccountsAdapter(
        val items: List<SuggestedAccount>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = items.size

        // Create new views (invoked by the layout manager)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.passport_item_account, parent, false)
            return AccountViewHolder(v)
        }

        /**
         * Rebinds every field on each call, because a recycled holder still shows the previous
         * account's name, avatar, background and icon.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) = (viewHolder as AccountViewHolder).run {
            suggestedAccount = items[position]

            displayNameView.text = suggestedAccount!!.displayName
            val socialProvider = suggestedAccount!!.socialProvider
            // The first non-null value wins: secondaryName, then for kind 6 the provider's label,
            // otherwise login. For example, with secondaryName null, kind 6 and SOCIAL_GOOGLE, the
            // Google label is shown; with kind 6 and no provider the line is empty.
            val secondaryDisplayName : String? = suggestedAccount!!.secondaryName
                // kind 6 is shown with the name of its social provider
                ?: if (suggestedAccount!!.kind == 6) {
                    if (socialProvider != null) {
                        @StringRes
                        val socialDisplayNameRes = when (socialProvider) {
                            LoginProviderType.SOCIAL_VKONTAKTE -> R.string.passport_am_social_vk
                            LoginProviderType.SOCIAL_FACEBOOK -> R.string.passport_am_social_fb
                            LoginProviderType.SOCIAL_TWITTER -> R.string.passport_am_social_twitter
                            LoginProviderType.SOCIAL_ODNOKLASSNIKI -> R.string.passport_am_social_ok
                            LoginProviderType.SOCIAL_MAILRU -> R.string.passport_am_social_mailru
                            LoginProviderType.SOCIAL_GOOGLE -> R.string.passport_am_social_google
                            LoginProviderType.SOCIAL_ESIA -> R.string.passport_am_social_esia
                            else -> -1
                        }
                        // A provider missing from the list maps to -1, which leaves the
                        // secondary line empty.
                        if (socialDisplayNameRes != -1) StringResources.getString(socialDisplayNameRes) else null
                    } else {
                        null
                    }
                } else {
                    suggestedAccount!!.login
                }
            secondaryNameView.text = secondaryDisplayName
            // Cancels the earlier request before showing the placeholder, so a late bitmap from
            // the previously bound account does not replace this row's avatar.
            imageLoadingSubscription?.cancel()
            avatarView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.passport_next_avatar_placeholder,
                    requireContext().theme
                )
            )
            // The binder's view gets the plus drawable when hasPlusIcon is set; otherwise null
            // clears any background left from an earlier bind.
            val avatarBackground = avatarBinder.view
            ViewCompat.setBackground(
                avatarBackground,
                if (suggestedAccount!!.hasPlusIcon) {
                    VectorDrawableCompat.create(
                        avatarBackground.resources,
                        R.drawable.passport_ic_plus,
                        avatarBackground.context.theme
                    )
                } else {
                    null
                }
            )
            // On success the bitmap replaces the placeholder; the empty failure callback leaves
            // the placeholder in place.
            imageLoadingSubscription = AsyncTask(imageLoadingClient
                .imageLoadingRequest(suggestedAccount!!.avatarUrl))
                .submit({ avatarView.setImageBitmap(it) }, {})
            socialIconView.run {
                val socialProviderRes : Int = when (socialProvider) {
                    LoginProviderType.SOCIAL_VKONTAKTE -> R.drawable.passport_social_roundabout_vk
                    LoginProviderType.SOCIAL_FACEBOOK -> R.drawable.passport_social_roundabout_fb
                    LoginProviderType.SOCIAL_TWITTER -> R.drawable.passport_social_roundabout_twitter
                    LoginProviderType.SOCIAL_ODNOKLASSNIKI -> R.drawable.passport_social_roundabout_ok
                    LoginProviderType.SOCIAL_MAILRU -> R.drawable.passport_social_roundabout_mail
                    LoginProviderType.SOCIAL_GOOGLE -> R.drawable.passport_social_roundabout_google
                    LoginProviderType.SOCIAL_ESIA -> R.drawable.passport_social_roundabout_esia
                    else -> -1
                }
                // Unknown or null providers map to -1 and give a null ref, and a failing
                // DrawableResourceRef also becomes null; setImageDrawable(null) then clears an
                // icon left from an earlier bind.
                val drawableRef = if (socialProviderRes > 0) {
                    runCatching { DrawableResourceRef(socialProviderRes) }.getOrNull()
                } else {
                    null
                }
                setImageDrawable(drawableRef?.toDrawable(ContextProvider.getContext()))
            }
        }
    }

    companion object {

        /**
         * JvmField exposes this as a static field for Java callers.
         */
        @JvmField
        val CLASS_NAME: String = AccountSuggestionsFragment::class.java.canonicalName!!
    }
}
