/*
 * Presents the account chooser either as a bottom sheet or full screen, choosing the layout on
 * every bind from the login properties' show mode. A single container binding holds whichever UI
 * is active, and the view factory wraps that container's view in a themed frame that becomes this
 * presenter's view. Each bind reports a show event, routes the inner presenter into the active UI,
 * processes the account list on the main dispatcher, and only then binds the inner presenter with
 * the state. Detaching reports a hide event.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yandex.passport.api.AccountListShowModeOption
import com.yandex.passport.internal.report.Bouncer
import com.yandex.passport.internal.report.ConfigParameter
import com.yandex.passport.internal.report.FlagParameter
import com.yandex.passport.internal.report.LinkModeParameter
import com.yandex.passport.internal.report.ReportStringParameter
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import layouts.ThemedFrameLayout
import slab.BasePresenter
import slab.ThemedContext
import widgets.ThemedView
import slab.ViewBinding
import slab.ViewData
import viewdsl.BaseLayoutBuilder
import viewdsl.ChildAttachable
import viewdsl.UiSlab
import viewutils.ViewUtils

class RoundaboutSlab2(
    private val activity: BouncerActivity,
    private val innerSlab: RoundaboutPresenter,
    private val fullscreenUi: RoundaboutSlab,
    val bottomsheetUi: RoundaboutBottomsheetUi,
    private val accountProcessing: RoundaboutProcessor,
    val wishSource: BouncerWishSource,
    private val reporter: AccountReporter
) : BasePresenter<FrameLayout, UiSlab<FrameLayout>, UiState.Roundabout>() {

    /**
     * Holds the active UI, either bottomsheetUi or fullscreenUi; rebinding it on each bind swaps
     * what the frame shows without rebuilding the frame.
     */
    private val containerSlab = ViewBinding(ThemedView(activity))
    private val viewFactory = RoundaboutViewFactory(activity)

    /**
     * The hide event is reported after the base class has finished detaching, once per detach.
     */
    override fun onDetach() {
        super.onDetach()
        reporter.reportEvent(Bouncer.BouncerRoundabout.BouncerRoundaboutHide.INSTANCE)
    }

    override fun getLayoutBuilder(): UiSlab<FrameLayout> {
        return viewFactory
    }


    /**
     * Reports the show event first, then binds the container for the chosen show mode, fills the
     * account list, and binds the inner presenter last.
     */
    override suspend fun performBind(state: UiState.Roundabout) {
        // The show mode, close button and plus marking all come from these properties, both for
        // the report and for the layout choice.
        val properties = state.loginProperties.visualProperties.accountListProperties
        reporter.reportWithParams(
            Bouncer.BouncerRoundabout.BouncerRoundaboutShow.INSTANCE,
            LinkModeParameter(properties.showModeOption),
            ReportStringParameter(properties.showMode),
            ConfigParameter(properties.showCloseButton),
            FlagParameter(properties.markPlusUsers, 4)
        )


        // The layout is chosen again on every bind, so a new state with a different mode rebinds
        // both UIs the other way round.
        val showMode = properties.showModeOption
        when (showMode) {
            // Each branch binds the unused UI to a bare themed context and hands innerSlab only to
            // the active one, so the presenter is never bound to both.
            AccountListShowModeOption.BOTTOM_SHEET -> {
                fullscreenUi.contentWrapper.bind(ViewData(ThemedContext(activity)))
                bottomsheetUi.binding.bind(innerSlab)
                containerSlab.bind(ViewData(bottomsheetUi))
                // A tap on the root outside the sheet cancels; expanding and watching its state is
                // launched separately.
                ViewUtils.onClick(bottomsheetUi.root, SetupBottomsSheetLambda(this, null))
                // Runs after containerSlab is bound, so the sheet's views are already in place
                // before expansion is launched.
                setupBottomsSheet()
            }
            AccountListShowModeOption.FULLSCREEN -> {
                bottomsheetUi.binding.bind(ViewData(ThemedContext(activity)))
                fullscreenUi.contentWrapper.bind(innerSlab)
                containerSlab.bind(ViewData(fullscreenUi))
            }
        }

        // Account processing is started from the main dispatcher because it submits to the adapter
        // after its IO step.
        withContext(accountProcessing.coroutineDispatchers.mainDispatcher) {
            // process is awaited inside withContext; if it throws, performBind ends there and
            // innerSlab is not bound.
            ProcessAccountsCoroutine(state, accountProcessing).process()
        }
        // The inner presenter is bound only after the adapter has accepted the new list.
        innerSlab.bind(state)
    }

    /**
     * This is suspend only so it can read coroutineContext. The scope shares the caller's Job, so
     * the launched expansion is a child of the bind's coroutine and is cancelled with it.
     */
    private suspend fun setupBottomsSheet() {
        // Launched in a new scope on the current context so the delayed expansion does not block
        // performBind from finishing.
        CoroutineScope(coroutineContext).launch {
            SetupBottomSheetCoroutine(this@RoundaboutSlab2).run()
        }
    }

    /**
     * Declared inner so buildView can reach containerSlab.
     */
    private inner class RoundaboutViewFactory(context: Context?) :
        BaseLayoutBuilder<FrameLayout>(context) {
        /**
         * Builds the presenter's root: a themed frame whose only child is containerSlab's view.
         */
        override fun buildView(slab: BaseLayoutBuilder<FrameLayout>): View {
            val context = slab.context
            val frame = ThemedFrameLayout(context)
            // Only a builder that supports attachment receives the frame.
            if (slab is ChildAttachable) {
                slab.attach(frame)
            }
            // The same view instance is reused on every build; only its layout params are filled
            // in when missing.
            val view = containerSlab.view
            frame.addChild(view)
            val layoutParams = view.layoutParams
            // A child added without layout params gets -1 by -1, which is MATCH_PARENT in both
            // directions.
            view.layoutParams = layoutParams ?: ViewGroup.LayoutParams(-1, -1)
            return frame
        }
    }
}
