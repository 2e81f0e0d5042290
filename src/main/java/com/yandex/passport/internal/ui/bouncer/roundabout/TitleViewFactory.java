/*
 * Builds the roundabout title: a TextView made by TextViewFactoryFunction without styles, attached
 * to the builder when the builder can take children, then set to 24sp text in the bold font with
 * the primary roundabout text color and the accounts string.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yandex.passport.R;

import viewdsl.BaseLayoutBuilder;
import viewdsl.ChildAttachable;
import viewutils.ViewUtils;

public final class TitleViewFactory extends BaseLayoutBuilder<TextView> {
    public TitleViewFactory(Context context) {
        super(context);
    }

    @Override
    public final View createView(BaseLayoutBuilder builder) {
        TextViewFactoryFunction viewFactoryFunction = TextViewFactoryFunction.instance;
        // Two zero style values select the unstyled path, so the view is an AppCompatTextView.
        View view = (View) viewFactoryFunction.invoke(builder.context, 0, 0);
        // Attachment happens before styling, so the view joins its parent first and its text
        // attributes are set afterwards.
        if (builder instanceof ChildAttachable) {
            ((ChildAttachable) builder).attach(view);
        }
        TextView textView = (TextView) view;
        // The one-argument setTextSize uses scaled pixels, so this is 24sp and follows the user's
        // font-size setting.
        textView.setTextSize(24.0f);
        ViewUtils.setTextColorResource(textView, R.color.passport_roundabout_text_primary);
        ViewUtils.setFontResource(textView, R.font.ya_bold);
        ViewUtils.setTextResource(textView, R.string.passport_accounts);
        return textView;
    }
}
