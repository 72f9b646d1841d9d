/*
 * Holds a typed reference to every view of one inflated screen layout, so callers can use each
 * widget without looking it up themselves. inflate builds the view tree from
 * LayoutIds.fragment_baby_bulletin, optionally adds it to a parent, and passes the root to bind.
 * bind looks up each required child view by its ViewIds constant and stops at the first one that
 * is absent; if none is absent, it passes them all, together with the root cast to RelativeLayout,
 * to the constructor. Every field is final and set once in the constructor, so an instance does
 * not change after bind returns, and getRoot returns the root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivolin.androidParents.utils.ShadowLayout;
import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Instances normally come from bind or inflate, which check every view before construction; the
 * class adds no behaviour beyond holding the references and exposing the root.
 */
public final class BabyBulletinBinding implements ViewBinding {
  /**
   * The outermost view of the layout, as handed to bind and cast there to RelativeLayout; getRoot
   * returns this same object.
   */
  public final RelativeLayout rootView;
  
  /**
   * Found in bind under ViewIds.btnLastAteAt. Like every view field here, it is non-null whenever
   * the instance came from bind, because bind throws before construction if any lookup fails.
   */
  public final Button lastAteAtButton;
  
  /**
   * Found under ViewIds.btnLastBMAt.
   */
  public final Button lastBMAtButton;
  
  /**
   * Found under ViewIds.btnLastDiaper; unlike the other three "last" buttons, neither the field
   * name nor the ID carries "At".
   */
  public final Button lastDiaperButton;
  
  /**
   * Found under ViewIds.btnLastDrankAt.
   */
  public final Button lastDrankAtButton;
  
  /**
   * Found under ViewIds.btnSleptFrom; paired with sleptToButton below.
   */
  public final Button sleptFromButton;
  
  /**
   * Found under ViewIds.btnSleptTo.
   */
  public final Button sleptToButton;
  
  /**
   * Found under ViewIds.buttonContainer. Because the lookup result is assigned to a LinearLayout,
   * a view of another type under that ID makes bind throw ClassCastException instead of reporting
   * it as missing.
   */
  public final LinearLayout buttonContainer;
  
  /**
   * Found under ViewIds.editLastAte; the four EditText fields use edit-prefixed IDs in the same
   * ate, BM, diaper, drank order.
   */
  public final EditText lastAteEdit;
  
  /**
   * Found under ViewIds.editLastBM.
   */
  public final EditText lastBMEdit;
  
  /**
   * Found under ViewIds.editLastDiaper.
   */
  public final EditText lastDiaperEdit;
  
  /**
   * Found under ViewIds.editLastDrank.
   */
  public final EditText lastDrankEdit;
  
  /**
   * Found under ViewIds.imgCancel; the three ImageView fields all use img-prefixed IDs.
   */
  public final ImageView cancelImage;
  
  /**
   * Found under ViewIds.imgSave.
   */
  public final ImageView saveImage;
  
  /**
   * Found under ViewIds.imgViewing.
   */
  public final ImageView viewingImage;
  
  /**
   * The bathroom, diaper, drink, food and sleep groups each have three LinearLayout fields, found
   * under llX, llXContent and llXInfo. This one uses ViewIds.llBathroom.
   */
  public final LinearLayout bathroomLayout;
  
  /**
   * Found under ViewIds.llBathroomContent.
   */
  public final LinearLayout bathroomContentLayout;
  
  /**
   * Found under ViewIds.llBathroomInfo.
   */
  public final LinearLayout bathroomInfoLayout;
  
  /**
   * Found under ViewIds.llBottom.
   */
  public final LinearLayout bottomLayout;
  
  /**
   * Found under ViewIds.llBulletinTitle.
   */
  public final LinearLayout bulletinTitleLayout;
  
  /**
   * Found under ViewIds.llContent.
   */
  public final LinearLayout contentLayout;
  
  /**
   * Found under ViewIds.llDiaper, the first of the diaper triple.
   */
  public final LinearLayout diaperLayout;
  
  public final LinearLayout diaperContentLayout;
  
  public final LinearLayout diaperInfoLayout;
  
  /**
   * Found under ViewIds.llDrink, the first of the drink triple.
   */
  public final LinearLayout drinkLayout;
  
  public final LinearLayout drinkContentLayout;
  
  public final LinearLayout drinkInfoLayout;
  
  /**
   * Found under ViewIds.llFood, the first of the food triple.
   */
  public final LinearLayout foodLayout;
  
  public final LinearLayout foodContentLayout;
  
  public final LinearLayout foodInfoLayout;
  
  /**
   * Found under ViewIds.llLastAteAt; the next three follow the same llLast pattern, except that
   * lastDiaperLayout uses llLastDiaper with no "At".
   */
  public final LinearLayout lastAteAtLayout;
  
  public final LinearLayout lastBMAtLayout;
  
  public final LinearLayout lastDiaperLayout;
  
  public final LinearLayout lastDrankAtLayout;
  
  /**
   * Found under ViewIds.llSleep, the first of the sleep triple.
   */
  public final LinearLayout sleepLayout;
  
  public final LinearLayout sleepContentLayout;
  
  public final LinearLayout sleepInfoLayout;
  
  /**
   * Found under ViewIds.llSleptFrom.
   */
  public final LinearLayout sleptFromLayout;
  
  /**
   * Found under ViewIds.llSleptTo.
   */
  public final LinearLayout sleptToLayout;
  
  /**
   * The RelativeLayout fields use rl-prefixed IDs; this one is found under ViewIds.rlCancel.
   */
  public final RelativeLayout cancelRow;
  
  /**
   * Found under ViewIds.rlHeader.
   */
  public final RelativeLayout headerRow;
  
  /**
   * Found under ViewIds.rlLastAte; the next three rows follow the same rlLast pattern.
   */
  public final RelativeLayout lastAteRow;
  
  public final RelativeLayout lastBMRow;
  
  public final RelativeLayout lastDiaperRow;
  
  public final RelativeLayout lastDrankRow;
  
  /**
   * Found under ViewIds.rlSave.
   */
  public final RelativeLayout saveRow;
  
  /**
   * Found under ViewIds.rlViewing.
   */
  public final RelativeLayout viewingRow;
  
  /**
   * Found under ViewIds.rlViewingContent.
   */
  public final RelativeLayout viewingContentRow;
  
  /**
   * Found under ViewIds.scrollView, the one ID here whose name matches the field name exactly.
   */
  public final ScrollView scrollView;
  
  /**
   * The ShadowLayout fields use shadow-prefixed IDs; this one is found under
   * ViewIds.shadowBathroomContent. The type comes from the imported utils package, so the cast on
   * lookup depends on that class.
   */
  public final ShadowLayout bathroomContentShadow;
  
  /**
   * Found under ViewIds.shadowBulletinTitle.
   */
  public final ShadowLayout bulletinTitleShadow;
  
  public final ShadowLayout diaperContentShadow;
  
  public final ShadowLayout drinkContentShadow;
  
  public final ShadowLayout foodContentShadow;
  
  public final ShadowLayout sleepContentShadow;
  
  /**
   * The TextView fields use txt-prefixed IDs; this one is found under ViewIds.txtBathroom.
   */
  public final TextView bathroomText;
  
  /**
   * Found under ViewIds.txtBulletinTitle.
   */
  public final TextView bulletinTitleText;
  
  /**
   * Found under ViewIds.txtBulletinTitleContent.
   */
  public final TextView bulletinTitleContentText;
  
  public final TextView cancelText;
  
  public final TextView diaperText;
  
  public final TextView drinkText;
  
  public final TextView foodText;
  
  /**
   * Found under ViewIds.txtHeader.
   */
  public final TextView headerText;
  
  /**
   * Found under ViewIds.txtLastAte. Each "last" group has a plain text field and an At text field;
   * for example, this one and lastAteAtText use txtLastAte and txtLastAteAt.
   */
  public final TextView lastAteText;
  
  public final TextView lastAteAtText;
  
  public final TextView lastBMText;
  
  public final TextView lastBMAtText;
  
  public final TextView lastDiaperText;
  
  /**
   * Found under ViewIds.txtLastDiaperAt. The text keeps "At" even though the matching button and
   * layout fields do not.
   */
  public final TextView lastDiaperAtText;
  
  public final TextView lastDrankText;
  
  public final TextView lastDrankAtText;
  
  public final TextView saveText;
  
  public final TextView sleepText;
  
  /**
   * Found under ViewIds.txtSleptFrom.
   */
  public final TextView sleptFromText;
  
  public final TextView sleptToText;
  
  /**
   * Found under ViewIds.txtViewing.
   */
  public final TextView viewingText;
  
  /**
   * Found under ViewIds.txtViewingDate.
   */
  public final TextView viewingDateText;
  
  /**
   * Stores each argument in the field of the same name without checking it. Only bind guarantees
   * non-null values, so a direct call with nulls produces null fields. The parameter order matches
   * the argument list in bind. Many parameters share a type, so swapping two of the same type
   * still compiles and silently binds the wrong widget.
   */
  public BabyBulletinBinding(RelativeLayout rootView, Button lastAteAtButton, Button lastBMAtButton, Button lastDiaperButton, Button lastDrankAtButton, Button sleptFromButton, Button sleptToButton, LinearLayout buttonContainer, EditText lastAteEdit, EditText lastBMEdit, EditText lastDiaperEdit, EditText lastDrankEdit, ImageView cancelImage, ImageView saveImage, ImageView viewingImage, LinearLayout bathroomLayout, LinearLayout bathroomContentLayout, LinearLayout bathroomInfoLayout, LinearLayout bottomLayout, LinearLayout bulletinTitleLayout, LinearLayout contentLayout, LinearLayout diaperLayout, LinearLayout diaperContentLayout, LinearLayout diaperInfoLayout, LinearLayout drinkLayout, LinearLayout drinkContentLayout, LinearLayout drinkInfoLayout, LinearLayout foodLayout, LinearLayout foodContentLayout, LinearLayout foodInfoLayout, LinearLayout lastAteAtLayout, LinearLayout lastBMAtLayout, LinearLayout lastDiaperLayout, LinearLayout lastDrankAtLayout, LinearLayout sleepLayout, LinearLayout sleepContentLayout, LinearLayout sleepInfoLayout, LinearLayout sleptFromLayout, LinearLayout sleptToLayout, RelativeLayout cancelRow, RelativeLayout headerRow, RelativeLayout lastAteRow, RelativeLayout lastBMRow, RelativeLayout lastDiaperRow, RelativeLayout lastDrankRow, RelativeLayout saveRow, RelativeLayout viewingRow, RelativeLayout viewingContentRow, ScrollView scrollView, ShadowLayout bathroomContentShadow, ShadowLayout bulletinTitleShadow, ShadowLayout diaperContentShadow, ShadowLayout drinkContentShadow, ShadowLayout foodContentShadow, ShadowLayout sleepContentShadow, TextView bathroomText, TextView bulletinTitleText, TextView bulletinTitleContentText, TextView cancelText, TextView diaperText, TextView drinkText, TextView foodText, TextView headerText, TextView lastAteText, TextView lastAteAtText, TextView lastBMText, TextView lastBMAtText, TextView lastDiaperText, TextView lastDiaperAtText, TextView lastDrankText, TextView lastDrankAtText, TextView saveText, TextView sleepText, TextView sleptFromText, TextView sleptToText, TextView viewingText, TextView viewingDateText) {
    this.rootView = rootView;
    this.lastAteAtButton = lastAteAtButton;
    this.lastBMAtButton = lastBMAtButton;
    this.lastDiaperButton = lastDiaperButton;
    this.lastDrankAtButton = lastDrankAtButton;
    this.sleptFromButton = sleptFromButton;
    this.sleptToButton = sleptToButton;
    this.buttonContainer = buttonContainer;
    this.lastAteEdit = lastAteEdit;
    this.lastBMEdit = lastBMEdit;
    this.lastDiaperEdit = lastDiaperEdit;
    this.lastDrankEdit = lastDrankEdit;
    this.cancelImage = cancelImage;
    this.saveImage = saveImage;
    this.viewingImage = viewingImage;
    this.bathroomLayout = bathroomLayout;
    this.bathroomContentLayout = bathroomContentLayout;
    this.bathroomInfoLayout = bathroomInfoLayout;
    this.bottomLayout = bottomLayout;
    this.bulletinTitleLayout = bulletinTitleLayout;
    this.contentLayout = contentLayout;
    this.diaperLayout = diaperLayout;
    this.diaperContentLayout = diaperContentLayout;
    this.diaperInfoLayout = diaperInfoLayout;
    this.drinkLayout = drinkLayout;
    this.drinkContentLayout = drinkContentLayout;
    this.drinkInfoLayout = drinkInfoLayout;
    this.foodLayout = foodLayout;
    this.foodContentLayout = foodContentLayout;
    this.foodInfoLayout = foodInfoLayout;
    this.lastAteAtLayout = lastAteAtLayout;
    this.lastBMAtLayout = lastBMAtLayout;
    this.lastDiaperLayout = lastDiaperLayout;
    this.lastDrankAtLayout = lastDrankAtLayout;
    this.sleepLayout = sleepLayout;
    this.sleepContentLayout = sleepContentLayout;
    this.sleepInfoLayout = sleepInfoLayout;
    this.sleptFromLayout = sleptFromLayout;
    this.sleptToLayout = sleptToLayout;
    this.cancelRow = cancelRow;
    this.headerRow = headerRow;
    this.lastAteRow = lastAteRow;
    this.lastBMRow = lastBMRow;
    this.lastDiaperRow = lastDiaperRow;
    this.lastDrankRow = lastDrankRow;
    this.saveRow = saveRow;
    this.viewingRow = viewingRow;
    this.viewingContentRow = viewingContentRow;
    this.scrollView = scrollView;
    this.bathroomContentShadow = bathroomContentShadow;
    this.bulletinTitleShadow = bulletinTitleShadow;
    this.diaperContentShadow = diaperContentShadow;
    this.drinkContentShadow = drinkContentShadow;
    this.foodContentShadow = foodContentShadow;
    this.sleepContentShadow = sleepContentShadow;
    this.bathroomText = bathroomText;
    this.bulletinTitleText = bulletinTitleText;
    this.bulletinTitleContentText = bulletinTitleContentText;
    this.cancelText = cancelText;
    this.diaperText = diaperText;
    this.drinkText = drinkText;
    this.foodText = foodText;
    this.headerText = headerText;
    this.lastAteText = lastAteText;
    this.lastAteAtText = lastAteAtText;
    this.lastBMText = lastBMText;
    this.lastBMAtText = lastBMAtText;
    this.lastDiaperText = lastDiaperText;
    this.lastDiaperAtText = lastDiaperAtText;
    this.lastDrankText = lastDrankText;
    this.lastDrankAtText = lastDrankAtText;
    this.saveText = saveText;
    this.sleepText = sleepText;
    this.sleptFromText = sleptFromText;
    this.sleptToText = sleptToText;
    this.viewingText = viewingText;
    this.viewingDateText = viewingDateText;
  }
  
  /**
   * Looks up each required view inside rootView in a fixed order and builds the binding. The first
   * absent view ends the search and the method throws, so a call reports at most one missing ID
   * even when several are missing.
   */
  @NonNull
  public static BabyBulletinBinding bind(@NonNull View rootView) {
    // Assigned only on the failure path, just before each break. Java's definite-assignment rules
    // accept its use after the block, because the only way to leave the block without returning is
    // a break that has just set it.
    int id;
    // A labelled block: a successful run returns from inside it, so control falls out of it only
    // through break missingId. The String named missingId after the block lives in a separate
    // namespace from this label, so the two do not clash.
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view carries the ID. The generic result is cast to the variable's declared type on
      // assignment.
      Button lastAteAtButton = ViewBindings.findChildViewById(rootView, ViewIds.btnLastAteAt);
      if (lastAteAtButton == null) {
        id = ViewIds.btnLastAteAt;
        // For example, if btnLastAteAt is absent, id takes that value and control jumps straight
        // to the resource-name lookup after the block, skipping all the lookups below.
        break missingId;
      }
      Button lastBMAtButton = ViewBindings.findChildViewById(rootView, ViewIds.btnLastBMAt);
      if (lastBMAtButton == null) {
        id = ViewIds.btnLastBMAt;
        break missingId;
      }
      Button lastDiaperButton = ViewBindings.findChildViewById(rootView, ViewIds.btnLastDiaper);
      if (lastDiaperButton == null) {
        id = ViewIds.btnLastDiaper;
        break missingId;
      }
      Button lastDrankAtButton = ViewBindings.findChildViewById(rootView, ViewIds.btnLastDrankAt);
      if (lastDrankAtButton == null) {
        id = ViewIds.btnLastDrankAt;
        break missingId;
      }
      Button sleptFromButton = ViewBindings.findChildViewById(rootView, ViewIds.btnSleptFrom);
      if (sleptFromButton == null) {
        id = ViewIds.btnSleptFrom;
        break missingId;
      }
      Button sleptToButton = ViewBindings.findChildViewById(rootView, ViewIds.btnSleptTo);
      if (sleptToButton == null) {
        id = ViewIds.btnSleptTo;
        break missingId;
      }
      // The same null check and break follow each lookup; a new required view needs a lookup, a
      // check, a constructor parameter, a field and a matching argument in the return call.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, ViewIds.buttonContainer);
      if (buttonContainer == null) {
        id = ViewIds.buttonContainer;
        break missingId;
      }
      // The four EditText lookups come next, in the same ate, BM, diaper, drank order as the
      // buttons.
      EditText lastAteEdit = ViewBindings.findChildViewById(rootView, ViewIds.editLastAte);
      if (lastAteEdit == null) {
        id = ViewIds.editLastAte;
        break missingId;
      }
      EditText lastBMEdit = ViewBindings.findChildViewById(rootView, ViewIds.editLastBM);
      if (lastBMEdit == null) {
        id = ViewIds.editLastBM;
        break missingId;
      }
      EditText lastDiaperEdit = ViewBindings.findChildViewById(rootView, ViewIds.editLastDiaper);
      if (lastDiaperEdit == null) {
        id = ViewIds.editLastDiaper;
        break missingId;
      }
      EditText lastDrankEdit = ViewBindings.findChildViewById(rootView, ViewIds.editLastDrank);
      if (lastDrankEdit == null) {
        id = ViewIds.editLastDrank;
        break missingId;
      }
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, ViewIds.imgCancel);
      if (cancelImage == null) {
        id = ViewIds.imgCancel;
        break missingId;
      }
      ImageView saveImage = ViewBindings.findChildViewById(rootView, ViewIds.imgSave);
      if (saveImage == null) {
        id = ViewIds.imgSave;
        break missingId;
      }
      ImageView viewingImage = ViewBindings.findChildViewById(rootView, ViewIds.imgViewing);
      if (viewingImage == null) {
        id = ViewIds.imgViewing;
        break missingId;
      }
      // The LinearLayout lookups run alphabetically by ID, so the bathroom triple is checked
      // before llBottom and the diaper triple.
      LinearLayout bathroomLayout = ViewBindings.findChildViewById(rootView, ViewIds.llBathroom);
      if (bathroomLayout == null) {
        id = ViewIds.llBathroom;
        break missingId;
      }
      LinearLayout bathroomContentLayout = ViewBindings.findChildViewById(rootView, ViewIds.llBathroomContent);
      if (bathroomContentLayout == null) {
        id = ViewIds.llBathroomContent;
        break missingId;
      }
      LinearLayout bathroomInfoLayout = ViewBindings.findChildViewById(rootView, ViewIds.llBathroomInfo);
      if (bathroomInfoLayout == null) {
        id = ViewIds.llBathroomInfo;
        break missingId;
      }
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, ViewIds.llBottom);
      if (bottomLayout == null) {
        id = ViewIds.llBottom;
        break missingId;
      }
      LinearLayout bulletinTitleLayout = ViewBindings.findChildViewById(rootView, ViewIds.llBulletinTitle);
      if (bulletinTitleLayout == null) {
        id = ViewIds.llBulletinTitle;
        break missingId;
      }
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, ViewIds.llContent);
      if (contentLayout == null) {
        id = ViewIds.llContent;
        break missingId;
      }
      LinearLayout diaperLayout = ViewBindings.findChildViewById(rootView, ViewIds.llDiaper);
      if (diaperLayout == null) {
        id = ViewIds.llDiaper;
        break missingId;
      }
      LinearLayout diaperContentLayout = ViewBindings.findChildViewById(rootView, ViewIds.llDiaperContent);
      if (diaperContentLayout == null) {
        id = ViewIds.llDiaperContent;
        break missingId;
      }
      LinearLayout diaperInfoLayout = ViewBindings.findChildViewById(rootView, ViewIds.llDiaperInfo);
      if (diaperInfoLayout == null) {
        id = ViewIds.llDiaperInfo;
        break missingId;
      }
      LinearLayout drinkLayout = ViewBindings.findChildViewById(rootView, ViewIds.llDrink);
      if (drinkLayout == null) {
        id = ViewIds.llDrink;
        break missingId;
      }
      LinearLayout drinkContentLayout = ViewBindings.findChildViewById(rootView, ViewIds.llDrinkContent);
      if (drinkContentLayout == null) {
        id = ViewIds.llDrinkContent;
        break missingId;
      }
      LinearLayout drinkInfoLayout = ViewBindings.findChildViewById(rootView, ViewIds.llDrinkInfo);
      if (drinkInfoLayout == null) {
        id = ViewIds.llDrinkInfo;
        break missingId;
      }
      LinearLayout foodLayout = ViewBindings.findChildViewById(rootView, ViewIds.llFood);
      if (foodLayout == null) {
        id = ViewIds.llFood;
        break missingId;
      }
      LinearLayout foodContentLayout = ViewBindings.findChildViewById(rootView, ViewIds.llFoodContent);
      if (foodContentLayout == null) {
        id = ViewIds.llFoodContent;
        break missingId;
      }
      LinearLayout foodInfoLayout = ViewBindings.findChildViewById(rootView, ViewIds.llFoodInfo);
      if (foodInfoLayout == null) {
        id = ViewIds.llFoodInfo;
        break missingId;
      }
      LinearLayout lastAteAtLayout = ViewBindings.findChildViewById(rootView, ViewIds.llLastAteAt);
      if (lastAteAtLayout == null) {
        id = ViewIds.llLastAteAt;
        break missingId;
      }
      LinearLayout lastBMAtLayout = ViewBindings.findChildViewById(rootView, ViewIds.llLastBMAt);
      if (lastBMAtLayout == null) {
        id = ViewIds.llLastBMAt;
        break missingId;
      }
      LinearLayout lastDiaperLayout = ViewBindings.findChildViewById(rootView, ViewIds.llLastDiaper);
      if (lastDiaperLayout == null) {
        id = ViewIds.llLastDiaper;
        break missingId;
      }
      LinearLayout lastDrankAtLayout = ViewBindings.findChildViewById(rootView, ViewIds.llLastDrankAt);
      if (lastDrankAtLayout == null) {
        id = ViewIds.llLastDrankAt;
        break missingId;
      }
      LinearLayout sleepLayout = ViewBindings.findChildViewById(rootView, ViewIds.llSleep);
      if (sleepLayout == null) {
        id = ViewIds.llSleep;
        break missingId;
      }
      LinearLayout sleepContentLayout = ViewBindings.findChildViewById(rootView, ViewIds.llSleepContent);
      if (sleepContentLayout == null) {
        id = ViewIds.llSleepContent;
        break missingId;
      }
      LinearLayout sleepInfoLayout = ViewBindings.findChildViewById(rootView, ViewIds.llSleepInfo);
      if (sleepInfoLayout == null) {
        id = ViewIds.llSleepInfo;
        break missingId;
      }
      LinearLayout sleptFromLayout = ViewBindings.findChildViewById(rootView, ViewIds.llSleptFrom);
      if (sleptFromLayout == null) {
        id = ViewIds.llSleptFrom;
        break missingId;
      }
      LinearLayout sleptToLayout = ViewBindings.findChildViewById(rootView, ViewIds.llSleptTo);
      if (sleptToLayout == null) {
        id = ViewIds.llSleptTo;
        break missingId;
      }
      // The RelativeLayout rows are checked next, again in ID order from rlCancel to
      // rlViewingContent.
      RelativeLayout cancelRow = ViewBindings.findChildViewById(rootView, ViewIds.rlCancel);
      if (cancelRow == null) {
        id = ViewIds.rlCancel;
        break missingId;
      }
      RelativeLayout headerRow = ViewBindings.findChildViewById(rootView, ViewIds.rlHeader);
      if (headerRow == null) {
        id = ViewIds.rlHeader;
        break missingId;
      }
      RelativeLayout lastAteRow = ViewBindings.findChildViewById(rootView, ViewIds.rlLastAte);
      if (lastAteRow == null) {
        id = ViewIds.rlLastAte;
        break missingId;
      }
      RelativeLayout lastBMRow = ViewBindings.findChildViewById(rootView, ViewIds.rlLastBM);
      if (lastBMRow == null) {
        id = ViewIds.rlLastBM;
        break missingId;
      }
      RelativeLayout lastDiaperRow = ViewBindings.findChildViewById(rootView, ViewIds.rlLastDiaper);
      if (lastDiaperRow == null) {
        id = ViewIds.rlLastDiaper;
        break missingId;
      }
      RelativeLayout lastDrankRow = ViewBindings.findChildViewById(rootView, ViewIds.rlLastDrank);
      if (lastDrankRow == null) {
        id = ViewIds.rlLastDrank;
        break missingId;
      }
      RelativeLayout saveRow = ViewBindings.findChildViewById(rootView, ViewIds.rlSave);
      if (saveRow == null) {
        id = ViewIds.rlSave;
        break missingId;
      }
      RelativeLayout viewingRow = ViewBindings.findChildViewById(rootView, ViewIds.rlViewing);
      if (viewingRow == null) {
        id = ViewIds.rlViewing;
        break missingId;
      }
      RelativeLayout viewingContentRow = ViewBindings.findChildViewById(rootView, ViewIds.rlViewingContent);
      if (viewingContentRow == null) {
        id = ViewIds.rlViewingContent;
        break missingId;
      }
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, ViewIds.scrollView);
      if (scrollView == null) {
        id = ViewIds.scrollView;
        break missingId;
      }
      // Every ShadowLayout lookup uses the same pattern; the order of checks decides which ID is
      // reported when several are missing.
      ShadowLayout bathroomContentShadow = ViewBindings.findChildViewById(rootView, ViewIds.shadowBathroomContent);
      if (bathroomContentShadow == null) {
        id = ViewIds.shadowBathroomContent;
        break missingId;
      }
      ShadowLayout bulletinTitleShadow = ViewBindings.findChildViewById(rootView, ViewIds.shadowBulletinTitle);
      if (bulletinTitleShadow == null) {
        id = ViewIds.shadowBulletinTitle;
        break missingId;
      }
      ShadowLayout diaperContentShadow = ViewBindings.findChildViewById(rootView, ViewIds.shadowDiaperContent);
      if (diaperContentShadow == null) {
        id = ViewIds.shadowDiaperContent;
        break missingId;
      }
      ShadowLayout drinkContentShadow = ViewBindings.findChildViewById(rootView, ViewIds.shadowDrinkContent);
      if (drinkContentShadow == null) {
        id = ViewIds.shadowDrinkContent;
        break missingId;
      }
      ShadowLayout foodContentShadow = ViewBindings.findChildViewById(rootView, ViewIds.shadowFoodContent);
      if (foodContentShadow == null) {
        id = ViewIds.shadowFoodContent;
        break missingId;
      }
      ShadowLayout sleepContentShadow = ViewBindings.findChildViewById(rootView, ViewIds.shadowSleepContent);
      if (sleepContentShadow == null) {
        id = ViewIds.shadowSleepContent;
        break missingId;
      }
      // The TextView lookups are last, so a missing text view is reported only if every earlier
      // view was found.
      TextView bathroomText = ViewBindings.findChildViewById(rootView, ViewIds.txtBathroom);
      if (bathroomText == null) {
        id = ViewIds.txtBathroom;
        break missingId;
      }
      TextView bulletinTitleText = ViewBindings.findChildViewById(rootView, ViewIds.txtBulletinTitle);
      if (bulletinTitleText == null) {
        id = ViewIds.txtBulletinTitle;
        break missingId;
      }
      TextView bulletinTitleContentText = ViewBindings.findChildViewById(rootView, ViewIds.txtBulletinTitleContent);
      if (bulletinTitleContentText == null) {
        id = ViewIds.txtBulletinTitleContent;
        break missingId;
      }
      TextView cancelText = ViewBindings.findChildViewById(rootView, ViewIds.txtCancel);
      if (cancelText == null) {
        id = ViewIds.txtCancel;
        break missingId;
      }
      TextView diaperText = ViewBindings.findChildViewById(rootView, ViewIds.txtDiaper);
      if (diaperText == null) {
        id = ViewIds.txtDiaper;
        break missingId;
      }
      TextView drinkText = ViewBindings.findChildViewById(rootView, ViewIds.txtDrink);
      if (drinkText == null) {
        id = ViewIds.txtDrink;
        break missingId;
      }
      TextView foodText = ViewBindings.findChildViewById(rootView, ViewIds.txtFood);
      if (foodText == null) {
        id = ViewIds.txtFood;
        break missingId;
      }
      TextView headerText = ViewBindings.findChildViewById(rootView, ViewIds.txtHeader);
      if (headerText == null) {
        id = ViewIds.txtHeader;
        break missingId;
      }
      TextView lastAteText = ViewBindings.findChildViewById(rootView, ViewIds.txtLastAte);
      if (lastAteText == null) {
        id = ViewIds.txtLastAte;
        break missingId;
      }
      TextView lastAteAtText = ViewBindings.findChildViewById(rootView, ViewIds.txtLastAteAt);
      if (lastAteAtText == null) {
        id = ViewIds.txtLastAteAt;
        break missingId;
      }
      TextView lastBMText = ViewBindings.findChildViewById(rootView, ViewIds.txtLastBM);
      if (lastBMText == null) {
        id = ViewIds.txtLastBM;
        break missingId;
      }
      TextView lastBMAtText = ViewBindings.findChildViewById(rootView, ViewIds.txtLastBMAt);
      if (lastBMAtText == null) {
        id = ViewIds.txtLastBMAt;
        break missingId;
      }
      TextView lastDiaperText = ViewBindings.findChildViewById(rootView, ViewIds.txtLastDiaper);
      if (lastDiaperText == null) {
        id = ViewIds.txtLastDiaper;
        break missingId;
      }
      TextView lastDiaperAtText = ViewBindings.findChildViewById(rootView, ViewIds.txtLastDiaperAt);
      if (lastDiaperAtText == null) {
        id = ViewIds.txtLastDiaperAt;
        break missingId;
      }
      TextView lastDrankText = ViewBindings.findChildViewById(rootView, ViewIds.txtLastDrank);
      if (lastDrankText == null) {
        id = ViewIds.txtLastDrank;
        break missingId;
      }
      TextView lastDrankAtText = ViewBindings.findChildViewById(rootView, ViewIds.txtLastDrankAt);
      if (lastDrankAtText == null) {
        id = ViewIds.txtLastDrankAt;
        break missingId;
      }
      TextView saveText = ViewBindings.findChildViewById(rootView, ViewIds.txtSave);
      if (saveText == null) {
        id = ViewIds.txtSave;
        break missingId;
      }
      TextView sleepText = ViewBindings.findChildViewById(rootView, ViewIds.txtSleep);
      if (sleepText == null) {
        id = ViewIds.txtSleep;
        break missingId;
      }
      TextView sleptFromText = ViewBindings.findChildViewById(rootView, ViewIds.txtSleptFrom);
      if (sleptFromText == null) {
        id = ViewIds.txtSleptFrom;
        break missingId;
      }
      TextView sleptToText = ViewBindings.findChildViewById(rootView, ViewIds.txtSleptTo);
      if (sleptToText == null) {
        id = ViewIds.txtSleptTo;
        break missingId;
      }
      TextView viewingText = ViewBindings.findChildViewById(rootView, ViewIds.txtViewing);
      if (viewingText == null) {
        id = ViewIds.txtViewing;
        break missingId;
      }
      // This is the final check; passing it means every required view exists with a type that
      // matched its cast.
      TextView viewingDateText = ViewBindings.findChildViewById(rootView, ViewIds.txtViewingDate);
      if (viewingDateText == null) {
        id = ViewIds.txtViewingDate;
        break missingId;
      }
      // Reached only when every lookup succeeded. The cast needs the root itself to be a
      // RelativeLayout; any other root type throws ClassCastException here, after all child
      // lookups have passed. The argument order must match the constructor's parameter list.
      return new BabyBulletinBinding((RelativeLayout) rootView, lastAteAtButton, lastBMAtButton, lastDiaperButton, lastDrankAtButton, sleptFromButton, sleptToButton, buttonContainer, lastAteEdit, lastBMEdit, lastDiaperEdit, lastDrankEdit, cancelImage, saveImage, viewingImage, bathroomLayout, bathroomContentLayout, bathroomInfoLayout, bottomLayout, bulletinTitleLayout, contentLayout, diaperLayout, diaperContentLayout, diaperInfoLayout, drinkLayout, drinkContentLayout, drinkInfoLayout, foodLayout, foodContentLayout, foodInfoLayout, lastAteAtLayout, lastBMAtLayout, lastDiaperLayout, lastDrankAtLayout, sleepLayout, sleepContentLayout, sleepInfoLayout, sleptFromLayout, sleptToLayout, cancelRow, headerRow, lastAteRow, lastBMRow, lastDiaperRow, lastDrankRow, saveRow, viewingRow, viewingContentRow, scrollView, bathroomContentShadow, bulletinTitleShadow, diaperContentShadow, drinkContentShadow, foodContentShadow, sleepContentShadow, bathroomText, bulletinTitleText, bulletinTitleContentText, cancelText, diaperText, drinkText, foodText, headerText, lastAteText, lastAteAtText, lastBMText, lastBMAtText, lastDiaperText, lastDiaperAtText, lastDrankText, lastDrankAtText, saveText, sleepText, sleptFromText, sleptToText, viewingText, viewingDateText);
    }
    // Turns the numeric ID into its resource name, in the form package:type/entry, for the
    // message. getResourceName throws Resources.NotFoundException if the ID has no entry in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message is the fixed prefix followed
    // by that name; for example, an absent txtSave view yields the prefix followed by the full
    // resource name of txtSave.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  /**
   * Creates the view tree for LayoutIds.fragment_baby_bulletin and binds it. viewGroup is required
   * even when attachToParent is false, because inflate uses it to build the root's layout params.
   */
  @NonNull
  public static BabyBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup viewGroup, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself and only borrows viewGroup
    // for layout params. With true it would return viewGroup, and bind would then receive the
    // parent instead of the layout root.
    View root = inflater.inflate(LayoutIds.fragment_baby_bulletin, viewGroup, false);
    // The root is added by hand here instead of by inflate. Since addView runs before bind, a bind
    // failure still leaves root added to viewGroup.
    if (attachToParent) {
      viewGroup.addView(root);
    }
    // Runs the same checks as a direct bind call, so inflate throws the same NullPointerException
    // when the layout lacks a required view.
    return bind(root);
  }
  
  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object that bind received, which inflate may already have added to a parent.
    return rootView;
  }
}
