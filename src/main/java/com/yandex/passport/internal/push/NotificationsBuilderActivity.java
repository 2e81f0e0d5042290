/*
 * Builds a debug form in code: one text field per push key, two check boxes and a Show button.
 * Fields are stored by key in insertion order, and each is prefilled with a default turned to text
 * by the mapper helpers. Show starts a new thread that runs ShowNotificationAction.
 * getPushPayload, reachable from outside through _access$getPushPayload, reads the form back,
 * parses the numeric fields and assembles a WebScenarioPush. onCreate must run first, since it
 * sets the notifier and the check boxes that the payload reads.
 */
package com.yandex.passport.internal.push;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.yandex.passport.internal.di.PassportDi;

import kotlin.concurrent.ThreadsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import payload.PushPayload;

/**
 * Debug screen that builds a web-scenario push from its fields and shows it as the push notifier
 * would show a received one.
 */
public final class NotificationsBuilderActivity extends Activity {

    /** Converts the push fields to the text of the form and back. */
    public static final class ValueMappers {
        public final String stringToStringMapper(String value) {
            return value;
        }

        public final String floatToStringMapper(float value) {
            return Float.toString(value);
        }

        /**
         * Float.parseFloat ignores surrounding spaces but throws NumberFormatException on text
         * such as "abc".
         */
        public final float stringToFloatMapper(String value) {
            return Float.parseFloat(value);
        }

        public final String longToStringMapper(long value) {
            return Long.toString(value);
        }

        /**
         * Unlike the float parser, Long.parseLong rejects surrounding spaces, so "42 " throws
         * NumberFormatException.
         */
        public final long stringToLongMapper(String value) {
            return Long.parseLong(value);
        }
    }

    public PushNotifier notificationHelper;
    public final ValueMappers valueMappers = new ValueMappers();
    /**
     * LinkedHashMap keeps the keys in the order addField was called, which matches the order of
     * the views.
     */
    public final Map<String, EditText> fields = new LinkedHashMap<>();
    public CheckBox silent;
    public CheckBox requireWebAuth;

    /**
     * Lets code outside this class build the payload from the current contents of the form.
     */
    public static PushPayload _access$getPushPayload(NotificationsBuilderActivity activity) {
        return activity.getPushPayload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationHelper = PassportDi.getComponent().getNotificationHelper();
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        FloatToStringMapper floatText = new FloatToStringMapper(valueMappers);
        LongToStringMapper longText = new LongToStringMapper(valueMappers);
        StringToStringMapper1 text = new StringToStringMapper1(valueMappers);
        addField(column, "passp_am_proto", floatText.invoke(1.0f));
        addField(column, "push_service", text.invoke("passport"));
        // Epoch seconds: 1700000000123 ms divided by 1000 gives "1700000000".
        addField(column, "timestamp", longText.invoke(System.currentTimeMillis() / 1000));
        addField(column, "uid", longText.invoke(0L));
        addField(column, "push_id", text.invoke(""));
        addField(column, "title", text.invoke(""));
        addField(column, "body", text.invoke(""));
        addField(column, "subtitle", text.invoke(""));
        addField(column, "min_am_version", text.invoke(""));
        addField(column, "webview_url", text.invoke(""));
        silent = new CheckBox(this);
        silent.setText("is_silent");
        column.addView(silent);
        requireWebAuth = new CheckBox(this);
        requireWebAuth.setText("require_web_auth");
        column.addView(requireWebAuth);
        Button show = new Button(this);
        show.setText("Show");
        // As NextButtonClickListener's kind 0 (out of the build with the screens it also serves).
        show.setOnClickListener(view -> ThreadsKt.thread(true, false, null, null, -1, new ShowNotificationAction(this)));
        column.addView(show);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    /**
     * The key is also the hint, so a cleared field still shows which push key it holds. The key is
     * also what text() looks up later.
     */
    private void addField(LinearLayout column, String name, String value) {
        EditText field = new EditText(this);
        field.setHint(name);
        field.setText(value);
        column.addView(field);
        fields.put(name, field);
    }

    private String text(String name) {
        // Every key passed here was registered by addField; an unknown key would give null and
        // throw.
        return new StringToStringMapper1(valueMappers).invoke(fields.get(name).getText().toString());
    }

    /**
     * Any field the parsers reject, such as a uid of "abc", throws NumberFormatException on the
     * calling thread, and no payload is built.
     */
    private PushPayload getPushPayload() {
        StringToLongMapper toLong = new StringToLongMapper(valueMappers);
        // Arguments go by position, so the is_silent flag sits between min_am_version and
        // webview_url; reordering the reads here changes which field gets which value.
        return new WebScenarioPush(new StringToFloatMapper(valueMappers).invoke(text("passp_am_proto")),
                text("push_service"), toLong.invoke(text("timestamp")), toLong.invoke(text("uid")),
                text("push_id"), text("title"), text("body"), text("subtitle"), text("min_am_version"),
                silent.isChecked(), text("webview_url"), requireWebAuth.isChecked());
    }
}
