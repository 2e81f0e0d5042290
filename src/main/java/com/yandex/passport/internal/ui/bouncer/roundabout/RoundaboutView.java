/*
 * Builds a screen layout of four views in code: a list fed by the given adapter, a close button, a
 * themed view wrapped in a ViewBinding, and a hint text. The constructor creates each view from a
 * factory with the layout's context and style values 0, attaches it, configures it, and stores it
 * in a final field. setupConstraints later gives each stored view its own constraint lambda.
 * RecyclerConstraints reads hintText back from this object, so the fields are the state shared
 * between the two phases.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import layout.ActivityLayout;
import layout.ConstraintScope;
import com.yandex.passport.R;
import widgets.ThemedView;
import slab.ViewBinding;
import viewutils.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import dimens.DimenUtils;

public final class RoundaboutView extends ActivityLayout
{
    public final TextView hintText;
    public final RecyclerView recyclerView;
    public final ImageView closeButton;
    public final ViewBinding selectorHolder;

    public RoundaboutView(Activity activity, RoundaboutAdapter roundaboutAdapter)
    {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(roundaboutAdapter, "roundaboutAdapter");

        RecyclerViewFactory recyclerViewFactory = RecyclerViewFactory.INSTANCE;
        Context context = this.context;
        // A boxed 0 serves as both the style attribute and the style resource. For
        // CreateImageViewFunction this choice yields an AppCompatImageView rather than a framework
        // ImageView.
        Integer num = 0;
        Intrinsics.checkNotNullParameter(context, "<this>");
        View view = (View)recyclerViewFactory.invoke(context, num, num);
        attach(view);
        RecyclerView recyclerView = (RecyclerView)view;
        recyclerView.setAdapter(roundaboutAdapter);
        // 1 is the vertical orientation constant, and false keeps items in natural, not reversed,
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
        recyclerView.addItemDecoration(new RoundaboutItemDecoration(this.context));
        this.recyclerView = recyclerView;

        CreateImageViewFunction createImageViewFunction = CreateImageViewFunction.INSTANCE;
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(context2, "<this>");
        View view2 = (View)createImageViewFunction.invoke(context2, num, num);
        attach(view2);
        ImageView imageView = (ImageView)view2;
        // The button shows only an icon, so its accessibility description comes from a string
        // resource.
        String humanReadableName = imageView.getContext().getResources().getString(R.string.passport_roundabout_close_button_description);
        Intrinsics.checkNotNullExpressionValue(humanReadableName, "resources.getString(stringResId)");
        imageView.setContentDescription(humanReadableName);
        imageView.setImageResource(R.drawable.passport_roundabout_close);
        ViewUtils.setRipple(imageView, R.drawable.passport_roundabout_ripple_unbound);
        this.closeButton = imageView;

        ThemedViewFactory themedViewFactory = ThemedViewFactory.INSTANCE;
        Context context3 = this.context;
        Intrinsics.checkNotNullParameter(context3, "<this>");
        View view3 = (View)themedViewFactory.invoke(context3, num, num);
        attach(view3);
        ThemedView themedView = (ThemedView)view3;
        // The ThemedView is reachable only through this binding; setupConstraints constrains its
        // root.
        this.selectorHolder = new ViewBinding(themedView);

        TextViewFactoryFunction compatViewFactoryFunction = TextViewFactoryFunction.instance;
        Context context4 = this.context;
        Intrinsics.checkNotNullParameter(context4, "<this>");
        View view4 = (View)compatViewFactoryFunction.invoke(context4, num, num);
        attach(view4);
        TextView textView = (TextView)view4;
        ViewUtils.setText(textView, R.string.passport_accounts_select_text_to_enter);
        // setTextSize(float) uses scaled-pixel units, so this is 16sp.
        textView.setTextSize(16.0f);
        ViewUtils.setTextColor(textView, R.color.passport_roundabout_text_primary);
        ViewUtils.setFont(textView, R.font.ya_regular);
        ViewUtils.setLetterSpacing(textView, DimenUtils.em(1));
        // 17 is Gravity.CENTER, the union of CENTER_HORIZONTAL (1) and CENTER_VERTICAL (16).
        textView.setGravity(17);
        int pxFromDp = DimenUtils.dp(24);
        // Only the horizontal padding changes; the current top and bottom padding are read back
        // and kept.
        textView.setPadding(pxFromDp, textView.getPaddingTop(), pxFromDp, textView.getPaddingBottom());
        this.hintText = textView;
    }

    @Override
    public final void setupConstraints(ConstraintScope scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        // Each lambda receives the same scope it is registered with and writes its rules there
        // through setRules. RecyclerConstraints also gets this view so that it can anchor to
        // hintText.
        scope.constrain(closeButton, new CloseButtonConstraints(scope));
        scope.constrain(selectorHolder.root, new SelectorConstraints(scope));
        scope.constrain(hintText, new HintConstraints(scope));
        scope.constrain(recyclerView, new RecyclerConstraints(scope, this));
    }
}
