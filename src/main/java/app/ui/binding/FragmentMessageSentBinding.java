/*
 * Binds the sent-message screen layout to twenty typed view fields plus its RelativeLayout root.
 * inflate builds the tree without letting the inflater attach it, optionally adds it to the
 * parent, and hands the root to bind. bind resolves each required id in a fixed order and stops at
 * the first one that is absent, reporting that id's resource name in a NullPointerException. Only
 * when all twenty resolve does it build the binding, whose fields are final and non-null, so
 * callers reach views with no further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FragmentMessageSentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout btnBackLayout;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final ImageView replyAllImage;

  @NonNull
  public final ImageView trashImage;

  /**
   * Holds the attachment RecyclerView as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final RelativeLayout replyAllLayout;

  @NonNull
  public final LinearLayout contentScrollLayout;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView messageFromText;

  @NonNull
  public final TextView messageTitleText;

  @NonNull
  public final WebView originalBodyWebView;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView replyAllText;

  @NonNull
  public final TextView trashText;

  /**
   * Stores the views exactly as passed without checking them; bind is the path that supplies them
   * from one inflated tree, all non-null.
   */
  public FragmentMessageSentBinding(@NonNull final RelativeLayout root,
      @NonNull final LinearLayout btnBackLayout, @NonNull final LinearLayout buttonContainer,
      @NonNull final ImageView replyImage, @NonNull final ImageView replyAllImage,
      @NonNull final ImageView trashImage, @NonNull final RecyclerView attachmentList,
      @NonNull final LinearLayout bottomLayout, @NonNull final RelativeLayout deleteLayout,
      @NonNull final RelativeLayout headerLayout, @NonNull final RelativeLayout replyLayout,
      @NonNull final RelativeLayout replyAllLayout,
      @NonNull final LinearLayout contentScrollLayout, @NonNull final TextView dateTimeText,
      @NonNull final TextView headerText, @NonNull final TextView messageFromText,
      @NonNull final TextView messageTitleText, @NonNull final WebView originalBodyWebView,
      @NonNull final TextView replyText, @NonNull final TextView replyAllText,
      @NonNull final TextView trashText) {
    // Assignment order has no effect; each field is independent and set once.
    this.root = root;
    this.btnBackLayout = btnBackLayout;
    this.buttonContainer = buttonContainer;
    this.replyImage = replyImage;
    this.replyAllImage = replyAllImage;
    this.trashImage = trashImage;
    this.attachmentList = attachmentList;
    this.bottomLayout = bottomLayout;
    this.deleteLayout = deleteLayout;
    this.headerLayout = headerLayout;
    this.replyLayout = replyLayout;
    this.replyAllLayout = replyAllLayout;
    this.contentScrollLayout = contentScrollLayout;
    this.dateTimeText = dateTimeText;
    this.headerText = headerText;
    this.messageFromText = messageFromText;
    this.messageTitleText = messageTitleText;
    this.originalBodyWebView = originalBodyWebView;
    this.replyText = replyText;
    this.replyAllText = replyAllText;
    this.trashText = trashText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root rather than the
    // parent, while parent still provides layout params. If attachToParent is true the root is
    // added afterward, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.fragment_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom and stop at the first null, so when several views are missing only
    // the earliest is reported, for example btnBack before buttonContainer.
    missingId: {
      // Id names such as btnBack and txtHeader also appear in other layouts. The lookup is scoped
      // to rootView, so only views in this tree are found.
      id = ViewIds.btnBack;
      LinearLayout btnBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLayout == null) {
        break missingId;
      }

      id = ViewIds.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ViewIds.imgReply;
      // findChildViewById is generic, so its result is cast to ImageView on assignment. A view
      // that has this id but a different class throws ClassCastException instead of reaching the
      // null check.
      ImageView replyImage = ViewBindings.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = ViewIds.imgReplyAll;
      ImageView replyAllImage = ViewBindings.findChildViewById(rootView, id);
      if (replyAllImage == null) {
        break missingId;
      }

      id = ViewIds.imgTrash;
      ImageView trashImage = ViewBindings.findChildViewById(rootView, id);
      if (trashImage == null) {
        break missingId;
      }

      id = ViewIds.listAttachment;
      RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }

      id = ViewIds.llBottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.rlDelete;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.rlReply;
      RelativeLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = ViewIds.rlReplyAll;
      RelativeLayout replyAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyAllLayout == null) {
        break missingId;
      }

      id = ViewIds.svContent;
      LinearLayout contentScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollLayout == null) {
        break missingId;
      }

      id = ViewIds.txtDateTime;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.txtMessageFrom;
      TextView messageFromText = ViewBindings.findChildViewById(rootView, id);
      if (messageFromText == null) {
        break missingId;
      }

      id = ViewIds.txtMessageTitle;
      TextView messageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleText == null) {
        break missingId;
      }

      id = ViewIds.txtOriginalBodyHtml;
      // This view is a WebView, unlike the TextViews around it. If the layout changes this
      // element's class, this variable, the field and the constructor parameter must change
      // together.
      WebView originalBodyWebView = ViewBindings.findChildViewById(rootView, id);
      if (originalBodyWebView == null) {
        break missingId;
      }

      id = ViewIds.txtReply;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = ViewIds.txtReplyAll;
      TextView replyAllText = ViewBindings.findChildViewById(rootView, id);
      if (replyAllText == null) {
        break missingId;
      }

      id = ViewIds.txtTrash;
      TextView trashText = ViewBindings.findChildViewById(rootView, id);
      if (trashText == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty lookups succeed, so a root that is not a
      // RelativeLayout surfaces as ClassCastException only when every child is present.
      return new FragmentMessageSentBinding((RelativeLayout) rootView, btnBackLayout,
          buttonContainer, replyImage, replyAllImage, trashImage, attachmentList, bottomLayout,
          deleteLayout, headerLayout, replyLayout, replyAllLayout, contentScrollLayout,
          dateTimeText, headerText, messageFromText, messageTitleText, originalBodyWebView,
          replyText, replyAllText, trashText);
    }
    // getResourceName maps the numeric id to its package-qualified name. For example, with
    // rlDelete absent, id still holds ViewIds.rlDelete and the message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
