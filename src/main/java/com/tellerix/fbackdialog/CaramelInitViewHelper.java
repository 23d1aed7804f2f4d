/*
 * Builds Android views in code: text views, edit texts, radio groups and linear layouts, plus
 * layout parameters and rounded, stroked backgrounds. Each factory method creates its view from
 * the stored Context, so a helper must be constructed before any view is made. Text and edit views
 * take the optional Typeface given to the second constructor; with the first constructor that
 * field stays null. Text passed to the text-bearing factories is parsed as HTML, so markup such as
 * bold tags is rendered rather than shown literally.
 */
package com.tellerix.fbackdialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

class CaramelInitViewHelper {
    protected Typeface font;
    protected Context context;

    public static int COLOR_WHITE=0xFFFFFFFF;
    public static int COLOR_BLACK=0XFF000000;
    public static int COLOR_GRAY = 0xffbfbfbf;
    public static int COLOR_GREEN = 0xFF00FF00;
    public static int COLOR_LIGHTBLUE=0xFF59ABE3;
    public static int COLOR_TRANSPARENT=0x00000000;

    public CaramelInitViewHelper(Context context){
        this.context = context;
    }


    public CaramelInitViewHelper(Context context, Typeface font){
        this.context = context;
        this.font = font;
    }


    /**
     * Margins and padding are read as left, top, right, bottom. If margins is null or shorter than
     * four, the exception is swallowed before padding is set, so neither is applied. The view
     * still receives params with the given size and weight. The int weight is widened to float.
     */
    public LinearLayout.LayoutParams initParams(View view, int viewW, int viewH, int[] margins, int[] padding, int weight){

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewW, viewH, weight);
        try{
            params.setMargins(margins[0], margins[1], margins[2], margins[3]);
            view.setPadding(padding[0], padding[1], padding[2], padding[3]);
        }catch(NullPointerException | ArrayIndexOutOfBoundsException e){}



        view.setLayoutParams(params);
        return params;
    }




    public RadioGroup initRadioGroup(String[] text, int gravity, float fontsize){

        RadioGroup rg = new RadioGroup(context);
        // ColorStateList takes the first matching state set, so the unchecked entry pairs with
        // white and the checked entry with green.
        int[][] states = {
                {-android.R.attr.state_checked}, {android.R.attr.state_checked}

        };
        int[] colors    = { COLOR_WHITE, COLOR_GREEN };
        ColorStateList tint = new ColorStateList(states, colors);
        // One button is created per string, in array order; an empty array yields an empty group.
        RadioButton[] radioButton = new RadioButton[text.length];

        for(int i=0; i<radioButton.length; i++){
            radioButton[i] = new RadioButton(context);
            radioButton[i].setHighlightColor(COLOR_TRANSPARENT);
            radioButton[i].setText(Html.fromHtml(text[i]));
            radioButton[i].setTextSize(fontsize);
            radioButton[i].setButtonTintList(tint);
            rg.addView(radioButton[i]);
        }
        rg.setGravity(gravity);
        return rg;
    }




    public TextView initTextView(String text, int gravity, float fontsize){
        TextView v = new TextView(context);
        v.setText(Html.fromHtml(text));
        v.setTypeface(font);
        v.setGravity(gravity);
        v.setTextSize(fontsize);

        return v;
    }


    public EditText initEditText(String text, int gravity, float fontsize){
        EditText v = new EditText(context);
        v.setText(Html.fromHtml(text));
        v.setTypeface(font);
        v.setTextColor(Color.BLACK);
        v.setGravity(gravity);
        v.setTextSize(fontsize);

        return v;
    }



    public LinearLayout initLinearLayout(int orientation, int gravity){
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(orientation);
        l.setGravity(gravity);
        return l;
    }



    /**
     * Returns the drawable that was installed as the background, so later changes to it, such as a
     * new color, show on the view directly.
     */
    public GradientDrawable setStyle(View v, int color, int strokeWidth, int strokeColor, int radius){
        GradientDrawable gd = new GradientDrawable();

        gd.setColor(color);

        gd.setStroke(strokeWidth, strokeColor);
        gd.setCornerRadius(radius);
        v.setBackgroundDrawable(gd);

        return gd;
    }



}
