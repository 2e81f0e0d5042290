/*
 * Builds a TextView for a view DSL from a Context, a default style attribute and a default style
 * resource. The g method unboxes the two ints and branches on whether both are zero. The no-style
 * path walks a nested chain of class tests that picks a constructor without a style. The styled
 * path walks a flat chain that forwards the style values. Both chains are generic over a widget
 * type; with TextView fixed as that type, the first test of each chain matches, and the result is
 * cast back to TextView. The stateless INSTANCE is the copy callers share.
 */
package com.yandex.passport.sloth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.passport.R;

/**
 * Function reference to ViewFactory.createView producing a TextView.
 * Without a style the AppCompat variant of the requested widget is created.
 */
public final class TextViewFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements hi.q_2 {
   /**
    * Shared instance; g reads no fields, so a single copy serves every caller.
    */
   public static final TextViewFactory INSTANCE = new TextViewFactory();

   /**
    * Arity 3 matches the three arguments of g; the owner class, name and JVM signature identify
    * ViewFactory.createView, and the last argument is passed through as the reference flags.
    */
   public TextViewFactory() {
      super(3, viewdsl.ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
   }

   /**
    * Takes a Context and two boxed Numbers as Objects; wrong types fail with ClassCastException at
    * the casts below, and the created view is returned as Object.
    */
   @Override
   public final Object g(Object contextArg, Object styleAttrArg, Object styleResArg) {
      Context context = (Context) contextArg;
      // intValue works for any boxed numeric type, while a null style argument throws
      // NullPointerException during unboxing.
      int defStyleAttr = ((Number) styleAttrArg).intValue();
      int defStyleRes = ((Number) styleResArg).intValue();
      ii.Intrinsics.f("p0", context);
      Object view;
      // Only a zero attribute together with a zero resource selects the no-style path; (ctx,
      // someAttr, 0) or (ctx, 0, someRes) both take the styled branch.
      if (defStyleAttr == 0 && defStyleRes == 0) {
         // For TextView the first test already matches, so the negation is false and control goes
         // straight to the else that builds an AppCompatTextView, skipping the nested chain.
         if (!(ii.Intrinsics.areEqual(TextView.class, TextView.class) ? true : ii.Intrinsics.areEqual(TextView.class, AppCompatTextView.class))) {
            if (ii.Intrinsics.areEqual(TextView.class, Button.class)) {
               view = new Button(context);
               return (TextView)view;
            } else {
               if (!(ii.Intrinsics.areEqual(TextView.class, ImageView.class) ? true : ii.Intrinsics.areEqual(TextView.class, AppCompatImageView.class))) {
                  if (!(ii.Intrinsics.areEqual(TextView.class, EditText.class) ? true : ii.Intrinsics.areEqual(TextView.class, AppCompatEditText.class))) {
                     if (ii.Intrinsics.areEqual(TextView.class, Spinner.class)) {
                        // This branch only assigns; the shared return after the inner chain casts
                        // and returns the spinner.
                        view = new Spinner(context);
                     } else {
                        // Paired tests map both the framework class and its AppCompat class to the
                        // AppCompat widget, so either name gives the same no-style view.
                        if (!(ii.Intrinsics.areEqual(TextView.class, ImageButton.class) ? true : ii.Intrinsics.areEqual(TextView.class, AppCompatImageButton.class))) {
                           if (!(ii.Intrinsics.areEqual(TextView.class, CheckBox.class) ? true : ii.Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class))) {
                              if (!(ii.Intrinsics.areEqual(TextView.class, RadioButton.class) ? true : ii.Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class))) {
                                 if (ii.Intrinsics.areEqual(TextView.class, RadioGroup.class)) {
                                    view = new RadioGroup(context);
                                    return (TextView)view;
                                 } else if (ii.Intrinsics.areEqual(TextView.class, CheckedTextView.class)) {
                                    view = new CheckedTextView(context);
                                    return (TextView)view;
                                 } else if (ii.Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class)) {
                                    view = new AutoCompleteTextView(context);
                                    return (TextView)view;
                                 } else if (ii.Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class)) {
                                    view = new MultiAutoCompleteTextView(context);
                                    return (TextView)view;
                                 } else {
                                    if (!(ii.Intrinsics.areEqual(TextView.class, RatingBar.class) ? true : ii.Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class))) {
                                       if (!(ii.Intrinsics.areEqual(TextView.class, SeekBar.class) ? true : ii.Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class))) {
                                          if (ii.Intrinsics.areEqual(TextView.class, ProgressBar.class)) {
                                             view = new ProgressBar(context);
                                             return (TextView)view;
                                          } else if (ii.Intrinsics.areEqual(TextView.class, Space.class)) {
                                             view = new Space(context);
                                             return (TextView)view;
                                          } else if (ii.Intrinsics.areEqual(TextView.class, RecyclerView.class)) {
                                             // RecyclerView, Toolbar and the AppCompat widgets use
                                             // their (Context, AttributeSet) constructors with a
                                             // null attribute set.
                                             view = new RecyclerView(context, (AttributeSet)null);
                                             return (TextView)view;
                                          } else if (ii.Intrinsics.areEqual(TextView.class, View.class)) {
                                             view = new View(context);
                                             return (TextView)view;
                                          } else if (ii.Intrinsics.areEqual(TextView.class, Toolbar.class)) {
                                             view = new Toolbar(context, (AttributeSet)null);
                                             return (TextView)view;
                                          } else if (ii.Intrinsics.areEqual(TextView.class, FloatingActionButton.class)) {
                                             // On the no-style path the floating action button
                                             // still receives the floatingActionButtonStyle theme
                                             // attribute as its default style.
                                             view = new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle);
                                             return (TextView)view;
                                          } else if (ii.Intrinsics.areEqual(TextView.class, SwitchCompat.class)) {
                                             // A SwitchCompat request yields a ThemedSwitch given
                                             // the switchStyle attribute.
                                             view = new widgets.ThemedSwitch(context, R.attr.switchStyle);
                                             return (TextView)view;
                                          } else {
                                             // Unlisted types go to
                                             // FallbackViewFactory.createDefaultView; the result
                                             // falls through to the shared return below and is
                                             // cast there.
                                             view = viewdsl.FallbackViewFactory.createDefaultView(context, TextView.class);
                                          }

                                       } else {
                                          view = new AppCompatSeekBar(context, (AttributeSet)null);
                                          return (TextView)view;
                                       }
                                    } else {
                                       view = new AppCompatRatingBar(context, (AttributeSet)null);
                                       return (TextView)view;
                                    }
                                 }
                              } else {
                                 view = new AppCompatRadioButton(context, (AttributeSet)null);
                                 return (TextView)view;
                              }
                           } else {
                              view = new AppCompatCheckBox(context, (AttributeSet)null);
                              return (TextView)view;
                           }
                        } else {
                           view = new AppCompatImageButton(context, (AttributeSet)null);
                           return (TextView)view;
                        }
                     }

                     // Shared exit for the Spinner branch and the fallback; the cast throws
                     // ClassCastException if the created view is not a TextView.
                     return (TextView)view;
                  } else {
                     view = new AppCompatEditText(context, (AttributeSet)null);
                     return (TextView)view;
                  }
               } else {
                  view = new AppCompatImageView(context, (AttributeSet)null);
                  return (TextView)view;
               }
            }
         } else {
            // Reached for a (ctx, 0, 0) call: creates an AppCompatTextView with a null
            // AttributeSet, and as a TextView subclass it passes the cast.
            view = new AppCompatTextView(context, (AttributeSet)null);
            return (TextView)view;
         }
      } else {
         // Styled path: TextView matches the first test, so a call such as (ctx, attr, res) builds
         // a plain framework TextView with both style values through the four-argument
         // constructor.
         if (ii.Intrinsics.areEqual(TextView.class, TextView.class)) {
            view = new TextView(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, AppCompatTextView.class)) {
            // From here on, AppCompat widgets, RecyclerView, Toolbar and the floating action
            // button get defStyleAttr only, and defStyleRes is dropped for them.
            view = new AppCompatTextView(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(TextView.class, Button.class)) {
            view = new Button(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, ImageView.class)) {
            view = new ImageView(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, AppCompatImageView.class)) {
            view = new AppCompatImageView(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(TextView.class, EditText.class)) {
            view = new EditText(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, AppCompatEditText.class)) {
            view = new AppCompatEditText(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(TextView.class, Spinner.class)) {
            view = new Spinner(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, ImageButton.class)) {
            view = new ImageButton(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, AppCompatImageButton.class)) {
            view = new AppCompatImageButton(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(TextView.class, CheckBox.class)) {
            view = new CheckBox(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class)) {
            view = new AppCompatCheckBox(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(TextView.class, RadioButton.class)) {
            view = new RadioButton(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class)) {
            view = new AppCompatRadioButton(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(TextView.class, CheckedTextView.class)) {
            view = new CheckedTextView(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class)) {
            view = new AutoCompleteTextView(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class)) {
            view = new MultiAutoCompleteTextView(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, RatingBar.class)) {
            view = new RatingBar(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class)) {
            view = new AppCompatRatingBar(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(TextView.class, SeekBar.class)) {
            view = new SeekBar(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class)) {
            view = new AppCompatSeekBar(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(TextView.class, ProgressBar.class)) {
            view = new ProgressBar(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, Space.class)) {
            view = new Space(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, RecyclerView.class)) {
            view = new RecyclerView(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(TextView.class, Toolbar.class)) {
            view = new Toolbar(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(TextView.class, View.class)) {
            view = new View(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(TextView.class, FloatingActionButton.class)) {
            view = new FloatingActionButton(context, null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(TextView.class, SwitchCompat.class)) {
            // The caller's attribute takes the place of the switchStyle default used on the
            // no-style path.
            view = new widgets.ThemedSwitch(context, defStyleAttr);
         } else {
            // ThemedView is handled separately with defStyleAttr alone; any other unmatched type
            // goes to FallbackViewFactory.createStyledView with both style values.
            if (!ii.Intrinsics.areEqual(TextView.class, widgets.ThemedView.class)) {
               // The fallback view is cast and returned here, bypassing the shared return below.
               return (TextView)viewdsl.FallbackViewFactory.createStyledView(TextView.class, context, defStyleAttr, defStyleRes);
            }

            view = new widgets.ThemedView(context, null, defStyleAttr);
         }

         // Shared exit for the styled chain; the cast holds for TextView because its own branch
         // builds a TextView.
         return (TextView)view;
      }
   }
}
