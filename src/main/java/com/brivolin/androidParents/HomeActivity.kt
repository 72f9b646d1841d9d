/*
 * Runs the main screen after login: a top navigation bar, a side drawer menu and one fragment
 * container whose screens are swapped through the fragment back stack. onCreate inflates the
 * views, sizes them in proportion to the screen width, wires the drawer toggle and the window
 * insets, then opens the page stored as the default. Menu rows clear the back stack and show a new
 * fragment. The drawer lists the children from AppSettings, and a handler-driven task reloads that
 * list every 10 s while the activity is started, refreshing the cards, menu rows and nav avatar.
 * Tapping the parent photo starts a chain of permission, camera, crop, signed URL, JPEG save, HTTP
 * upload and profile update, while start-up and resume also check for a payment notice and an
 * intro screen.
 */
package com.brivolin.androidParents

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import avatar.InitialsDrawable
import com.brivolin.androidParents.component.avatarview.AvatarView
import com.brivolin.androidParents.fragment.AccountSettingsFragment
import com.brivolin.androidParents.fragment.AttendanceFragment
import com.brivolin.androidParents.fragment.SettingAttendanceAdditionFragment
import com.brivolin.androidParents.fragment.SettingAttendanceAddFragment
import com.brivolin.androidParents.fragment.BaseFragment
import com.brivolin.androidParents.fragment.BaseFragment2
import com.brivolin.androidParents.fragment.BulletinEditFragment
import com.brivolin.androidParents.fragment.CategoryFragment
import com.brivolin.androidParents.fragment.CheckInOutFragment
import com.brivolin.androidParents.fragment.ChildRecordsFragment
import com.brivolin.androidParents.fragment.ChildSupplyFragment
import com.brivolin.androidParents.fragment.DailyActivityFragment
import com.brivolin.androidParents.fragment.FeedFragment
import com.brivolin.androidParents.fragment.FormsFragment
import com.brivolin.androidParents.fragment.GalleryFragment
import com.brivolin.androidParents.fragment.MedicationDetailFragment
import com.brivolin.androidParents.fragment.MedicationEditFragment
import com.brivolin.androidParents.fragment.MedicationsFragment
import com.brivolin.androidParents.fragment.MessageListFragment
import com.brivolin.androidParents.fragment.MilestoneDetailFragment
import com.brivolin.androidParents.fragment.MilestoneFragment
import com.brivolin.androidParents.fragment.MilestoneIndicatorFragment
import com.brivolin.androidParents.fragment.PaymentMethodsFragment
import com.brivolin.androidParents.fragment.QrCodeFragment
import com.brivolin.androidParents.fragment.ReportDetailFragment
import com.brivolin.androidParents.fragment.ReportsFragment
import com.brivolin.androidParents.fragment.WebFormFragment
import com.brivolin.androidParents.popup.KinderPayNoticePopup
import com.brivolin.androidParents.utils.AppHelper
import com.brivolin.androidParents.utils.AppSettings
import com.brivolin.androidParents.utils.KTCommon
import com.brivolin.androidParents.utils.camera.PhotoTakeActivity
import com.brivolin.droidsdk.model.BadgeResponse
import com.brivolin.droidsdk.model.ChildItem
import com.brivolin.droidsdk.model.ChildListResponse
import com.brivolin.droidsdk.model.PushTokenRequest
import com.brivolin.droidsdk.model.PushTokenResponse
import com.brivolin.droidsdk.model.SignedURLRequest
import com.brivolin.droidsdk.model.StringArrayResponse
import com.brivolin.droidsdk.model.UserProfilePicUpdateRequest
import com.brivolin.droidsdk.model.UserProfilePicUpdateResponse
import app.common.DateUtils
import app.common.FileUtils
import app.common.FontHelper
import app.common.Logger
import app.common.PrefStore
import app.common.MapValues
import app.common.ViewLayoutUtils
import app.resources.BaseCompatActivity
import app.resources.ColorResIds
import app.resources.DrawableIds
import app.resources.ViewIds
import app.crop.CropIntentBuilder
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import velvara.MediaSelectionListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.ui.binding.HomeBinding
import app.ui.binding.ItemChildBinding
import app.ui.binding.MenuBinding
import app.ui.binding.NavigationBarBinding

/**
 * Acts as the touch and click listener for every drawer row and child card, and as the
 * MediaSelectionListener whose results it forwards to the current fragment.
 */
class HomeActivity : BaseCompatActivity(), View.OnTouchListener, View.OnClickListener, MediaSelectionListener {
    /**
     * All three bindings are lateinit and assigned in onCreate, so anything that reads them,
     * including the view getters further down, must run after onCreate has set them.
     */
    private lateinit var binding: HomeBinding
    private lateinit var navBinding: NavigationBarBinding
    private lateinit var menuBinding: MenuBinding
    /**
     * Built in onCreate and registered as the drawer listener; it is synced again in onPostCreate
     * and told of configuration changes.
     */
    private lateinit var mDrawerToggle: ActionBarDrawerToggle
    /**
     * Written only through setCurrentFragment, from showFragment, goBack and goHome;
     * onChildSelected and ChildListLoadTask read it to decide which screen to refresh.
     */
    private var currentFragment: Fragment? = null
    private var tabIndex = 0
    /**
     * Created once in showNavigation and reused on later calls, with only its name updated; it is
     * the Glide placeholder for the parent photo in the menu.
     */
    private var parentAvatarTarget: InitialsDrawable? = null
    /**
     * Created once in updateParentAvatar and reused; it is the initials placeholder for the nav
     * bar avatar.
     */
    private var childAvatarTarget: InitialsDrawable? = null
    /**
     * Set by onChildSelected and cleared in onDrawerClosed, so the card and menu updates for a
     * newly picked child run once, after the drawer has closed.
     */
    private var menuRefreshNeeded = false
    /**
     * Follows the opened and closed callbacks; onDrawerStateChanged reads it to choose the menu
     * icon and the animation direction.
     */
    private var drawerOpen = false
    private var language: String = ""
    /**
     * The photo file returned by the camera activity; saveAndUploadCroppedPhoto deletes it once
     * the cropped image has been decoded.
     */
    private var capturedPhotoPath: String? = null
    /**
     * Set in onActivityResult for code 1002 and in cropPickedImage; saveAndUploadCroppedPhoto
     * decodes the file at this path and then deletes it.
     */
    private var photoFilePath: String? = null
    /**
     * Set 300 ms after a link or mail app is opened from the notice popup; the next onResume
     * clears it and runs checkPopups again, so the intro can follow.
     */
    private var resumeRefreshPending: Boolean = false
    /**
     * Registered as a field initializer, before the activity is created, as the Activity Result
     * API requires; a cancelled pick delivers a null uri, which cropPickedImage ignores.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        cropPickedImage(uri)
    }
    /**
     * Parallel to childAvatarTargets: entry i of both lists belongs to child i of
     * AppSettings.getChildren(), and setupChildList clears and rebuilds them together.
     */
    private val childBindings = mutableListOf<ItemChildBinding>()
    private val childAvatarTargets = mutableListOf<InitialsDrawable>()
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so refreshRunnable runs there.
     */
    private val mainHandler = Handler()
    /**
     * A single runnable instance, so removeCallbacks can cancel exactly the pending poll; each run
     * starts a new ChildListLoadTask on the shared thread pool.
     */
    private val refreshRunnable = Runnable { ChildListLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR) }
    /**
     * From API 33 only CAMERA is checked; older versions also need the two storage permissions.
     * requestCameraCapture asks only for those not yet granted.
     */
    private val cameraPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        listOf(Manifest.permission.CAMERA)
    else
        listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 30 the window draws behind the system bars; the inset listeners set further
        // down pad the root, the menu header and footer, and the nav bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        binding = HomeBinding.inflate(layoutInflater)
        val inflater = layoutInflater
        // The nav bar is inflated straight into rlNavContainer, so it is part of binding.root
        // before setContentView.
        navBinding = NavigationBarBinding.inflate(inflater, binding.rlNavContainer, true)
        setContentView(binding.root)
        language = Locale.getDefault().language
        // Runs on every creation; registerPushToken returns early when this token is already
        // registered for this user.
        registerPushToken()
        val screenWidth = ViewLayoutUtils.getScreenWidth().toFloat()
        // The nav bar height scales with the screen width at 105/768: a 1080 px wide screen gives
        // 105 × 1080 / 768 = 147.65, truncated to 147.
        val navHeight = (105f * screenWidth / 768f).toInt()
        ViewLayoutUtils.setHeight(navBinding.rlNavRoot, navHeight)
        getMenuButton().setOnClickListener(this)
        // Same scaling for the menu button's left margin: 20 × 1080 / 768 = 28.1, so 28 px on a
        // 1080 px screen.
        val menuIconMargin = (screenWidth * 20f / 768f).toInt()
        ViewLayoutUtils.setMarginLeft(getMenuButton(), menuIconMargin)
        // The avatar takes 80 % of the bar height with a 10 % top margin, which leaves 10 % below
        // it: for a 147 px bar that is 117 px with a 14 px top margin.
        val navAvatarHeight = (navHeight * 0.8).toInt()
        ViewLayoutUtils.setSize(getNavAvatar(), navAvatarHeight)
        ViewLayoutUtils.setMarginTop(getNavAvatar(), (navHeight * 0.1).toInt())
        // The menu is inflated into the drawer panel and attached to it.
        menuBinding = MenuBinding.inflate(inflater, navDrawer(), true)
        // The inflated menu fills the drawer both ways.
        menuBinding.root.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        drawerOpen = false
        // Needs menuBinding; it sizes and wires every row and ends in showNavigation, which fills
        // the parent header and builds the child cards.
        setupMenuViews()
        // Never added to the layout and reports itself disabled; it only fills the toolbar
        // argument of the toggle, while the visible icon is btnMenu, which onDrawerStateChanged
        // updates.
        val navHeader = object : Toolbar(this) {
            override fun isEnabled(): Boolean = false
        }
        drawerLayout().also {
            mDrawerToggle = object : ActionBarDrawerToggle(this@HomeActivity, it, navHeader, DrawableIds.closemenu, DrawableIds.menu) {
                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)
                    drawerOpen = true
                }

                override fun onDrawerClosed(view: View) {
                    super.onDrawerClosed(view)
                    drawerOpen = false
                    // Work queued by onChildSelected runs here, once, after the drawer is fully
                    // closed: cards, bulletin and billing rows, then a layout pass for the spacer.
                    if (menuRefreshNeeded) {
                        menuRefreshNeeded = false
                        updateChildCards()
                        updateCidMenuItem()
                        updateBillingMenuVisibility()
                        postMenuLayoutAdjust()
                    }
                }

                override fun onDrawerStateChanged(state: Int) {
                    super.onDrawerStateChanged(state)
                    // 0 and 2 are the DrawerLayout idle and settling states; dragging (1) is
                    // ignored. At idle the icon shows the final state; when settling starts,
                    // drawerOpen still holds the state being left, so the animation runs towards
                    // the other icon.
                    when (state) {
                        0 -> if (drawerOpen) {
                            getMenuButton().setImageResource(DrawableIds.closemenu)
                        } else {
                            getMenuButton().setImageResource(DrawableIds.menu)
                        }
                        2 -> if (drawerOpen) {
                            AppHelper.animateIconClosing(this@HomeActivity, getMenuButton(), DrawableIds.menu)
                        } else {
                            AppHelper.animateIconOpening(this@HomeActivity, getMenuButton(), DrawableIds.closemenu)
                        }
                    }
                }
            }
            // adds the toggle as drawer listener
            it.addDrawerListener(mDrawerToggle)
        }
        // Called here and again in onPostCreate so the toggle matches the drawer state once the
        // activity's own state has been restored.
        mDrawerToggle.syncState()
        // The root takes only the left and right bar insets and passes the insets on unchanged;
        // the header, footer and nav bar take the top or bottom parts and consume them.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> applyHorizontalInsets(v, insets) }
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(menuBinding.menuHeader) { v, insets -> applyTopSideInsets(v, insets) }
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(menuBinding.menuFooter) { v, insets -> applyBottomSideInsets(v, insets) }
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(navBinding.root) { v, insets -> applyTopSidePadding(v, insets) }
        // The stored default page picks the first screen; a missing or unknown value, and any page
        // not named here, opens the feed. "QRCode" opens the check-in screen.
        when (PrefStore.getString2(this, PrefStore.KEY_DEFAULT_PAGE)) {
            "News Feed" -> showFragment(FeedFragment())
            "QRCode" -> CheckInOutFragment.newInstance().let(::showFragment)
            "Reports" -> showFragment(ReportsFragment())
            "Milestones" -> showFragment(MilestoneFragment())
            "Medications" -> showFragment(MedicationsFragment())
            "Attendance" -> showFragment(AttendanceFragment())
            "Messages" -> showFragment(MessageListFragment())
            "Daily Activity" -> DailyActivityFragment.newInstance().let(::showFragment)
            "Baby Bulletin" -> showFragment(BulletinEditFragment())
            "Billing" -> showFragment(PaymentMethodsFragment())
            else -> showFragment(FeedFragment())
        }
        // Runs after the first fragment is committed; it may open the payment notice or schedule
        // the intro.
        checkPopups()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the toggle's drawer indicator in step with the new configuration.
        mDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mDrawerToggle.syncState()
    }

    private fun saveAndUploadBitmap(
        fileName: String,
        bitmap: Bitmap,
        handler: Handler,
        activity: HomeActivity,
        uploadUrl: String,
        contentType: String
    ) {
        // Runs on a worker thread. Any old file with the same name is removed first, and the
        // bitmap is written as JPEG at quality 75. A write error is printed and the upload is skipped.
        val dir = FileUtils.getPicturesDir()
        val pictureFile = File(dir, fileName)
        // Removes any file left under the same name by an earlier upload before the new JPEG is
        // written.
        FileUtils.deleteRecursively(pictureFile)
        try {
            val fOut = FileOutputStream(pictureFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fOut)
            fOut.flush()
            fOut.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // The upload call is posted back to the handler's thread, the main looper in every shown
        // caller, once the file is complete on disk.
        handler.post {
            uploadFileToS3(activity, uploadUrl, pictureFile, contentType, fileName)
        }
    }

    /**
     * Runs on the worker thread started by submitProfilePicUpdate and makes a blocking API call
     * with the bearer token. Status "403" logs out, "1" logs success, any other status logs
     * err_msg, and an exception logs its message; each log is posted through runOnUiThreadSafely.
     */
    private fun uploadProfilePicture(activity: HomeActivity, profilePicture: String) {
        try {
            val clientId = AppSettings.getInstance().getClientId()
            val userId = AppSettings.getInstance().getUserId()
            val authToken = AppSettings.getInstance().getAuthToken()

            val request = UserProfilePicUpdateRequest()
            request.setProfilePicture(profilePicture)
            val result: UserProfilePicUpdateResponse = AppHelper.getApi().usersProfileImagePost(request, userId, clientId, "Bearer $authToken")
            val status = result.status
            if (status == "403") {
                KTCommon.logOutAndOpenLogin(activity, activity.binding.root)
                return
            } else if (status == "1") {
                activity.runOnUiThreadSafely {
                    Logger.log("ProfilePic", "usersProfileImagePost success: path=$profilePicture")
                }
                return
            }
            activity.runOnUiThreadSafely {
                Logger.logError("ProfilePic", "usersProfileImagePost fail: err_msg=" + result.err_msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity.runOnUiThreadSafely {
                Logger.logError("ProfilePic", "usersProfileImagePost fail: err_msg=" + e.message)
            }
        }
    }

    /**
     * Fills every child card from AppSettings. If the card count no longer matches the child
     * count, setupChildList rebuilds the cards and calls back into this method; the counts then
     * match, so the recursion stops after one level. It finishes by refreshing the nav bar avatar.
     */
    fun updateChildCards() {
        var checkin_time: String
        val children = AppSettings.getInstance().getChildren()
        val selectedChild = AppSettings.getInstance().getSelectedChildIndex()
        if (children.size != childBindings.size) {
            setupChildList(children)
        }
        childBindings.forEachIndexed { index, binding ->
            val child = children[index] as ChildItem
            binding.childNameText.text = child.firstName
            val roomName = child.room_lbl ?: ""
            val avatarView = binding.avatar
            // Force dark is turned off so the photo and initials are not recolored in a dark
            // theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                avatarView.setForceDarkAllowed(false)
            }
            // A checked-in child ("1") shows the time and room lines and a colored avatar; any
            // other status hides those lines and shows the avatar in grayscale.
            if (child.checkin_status == "1") {
                binding.inTimeText.visibility = View.VISIBLE
                binding.checkInText.visibility = View.VISIBLE
                binding.locationText.visibility = View.VISIBLE
                checkin_time = ""
                try {
                    // Example: "08:30:00" is formatted as "8:30 AM" and lowercased to "8:30 am";
                    // in a locale that writes "p.m.", "5:15 p.m." becomes "5:15 pm". A time that
                    // fails to parse leaves the label as an empty string.
                    checkin_time = DateUtils.formatStringForce(DateUtils.parseDate(child.checkIn_time, "HH:mm:ss"), "h:mm a").lowercase(Locale.getDefault())
                    checkin_time = checkin_time.replace("a.m.", "am")
                    checkin_time = checkin_time.replace("p.m.", "pm")
                } catch (e: Exception) {
                    // an unparsable time keeps whatever was formatted so far
                }
                // The leading and trailing spaces separate this text from the neighboring labels
                // on the same line.
                binding.checkInText.text = " $checkin_time   "
                binding.roomNameText.text = " $roomName"
                AppHelper.setGrayscale(avatarView, false)
            } else {
                binding.inTimeText.visibility = View.GONE
                binding.checkInText.visibility = View.GONE
                binding.locationText.visibility = View.GONE
                binding.roomNameText.text = roomName
                AppHelper.setGrayscale(avatarView, true)
            }
            // The selected child's card gets a yellow border and every other card a white one; the
            // index comes from AppSettings, the same one onChildSelected writes.
            if (index == selectedChild) {
                avatarView.setBorderColor(getResources().getColor(ColorResIds.colorYellow3))
            } else {
                avatarView.setBorderColor(getResources().getColor(android.R.color.white))
            }
            val target = childAvatarTargets[index]
            target.setName(child.firstName, null)
            // DATA caching keeps the downloaded source on disk; dontAnimate drops the crossfade,
            // and the initials drawable is shown while the photo loads.
            com.bumptech.glide.Glide.with(this.getApplicationContext()).asDrawable().load(child.image_url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).dontAnimate().placeholder(target).into(avatarView)
        }
        updateParentAvatar()
    }

    /**
     * Registers the device token from preferences only when there is one and it differs from the
     * last registered token or user. The registered pair is stored only after a successful reply,
     * so a failed attempt is retried on the next creation.
     */
    fun registerPushToken() {
        val token = PrefStore.getString2(this, "DEVICE_TOKEN")
        val userId = AppSettings.getInstance().getUserId()
        val registeredToken = PrefStore.getString2(this, "REGISTERED_TOKEN")
        val registeredUserId = PrefStore.getString2(this, "REGISTERED_TOKEN_USER_ID")
        if (token == null) {
            return
        }
        if (token == registeredToken && userId == registeredUserId) {
            return
        }
        PushTokenRegisterTask(token, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun onResume() {
        super.onResume()
        AppHelper.currentActivity = this
        // Restarts polling at once: postChildRefresh removes any pending run before posting a new
        // one with no delay.
        scheduleChildRefresh()
        // Only the link and mail paths of the notice popup set this flag, so returning from
        // another app does not rerun checkPopups.
        if (resumeRefreshPending) {
            resumeRefreshPending = false
            checkPopups()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops polling while the activity is not visible; a load already running still finishes,
        // but its onPostExecute reschedules only while the activity is started.
        mainHandler.removeCallbacks(refreshRunnable)
    }

    fun scheduleChildRefresh() {
        postChildRefresh()
    }

    /**
     * Removing first keeps at most one poll pending: a call with 0 followed by one with 10000
     * leaves only the 10 s run.
     */
    fun postChildRefresh(delayMs: Long = 0L) {
        mainHandler.removeCallbacks(refreshRunnable)
        mainHandler.postDelayed(refreshRunnable, delayMs)
    }

    /**
     * The pop is queued rather than run at once, and the commit in the showFragment call that
     * follows is queued after it, so the new screen ends up as the only back stack entry.
     */
    fun popAllFragments() {
        val fragmentManager: FragmentManager = supportFragmentManager
        // pops the whole back stack
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Handles the results of the screens this activity starts. Only RESULT_OK is processed, except
     * that a cancelled notice popup (1005) still continues with checkPopups.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes: 1001 intro, 1002 photo taken, 1004 crop done, 1005
        // notice popup, 10056 external link or mail. 1003 is used for the permission request.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // When the intro reports that registration must be finished, the stack is cleared
                // and the forms screen opened.
                1001 -> if (data?.getBooleanExtra("COMPLETE_REGISTRATION", false) == true) {
                    popAllFragments()
                    showFragment(FormsFragment())
                }
                1002 -> {
                    try {
                        // The camera activity returns the photo path in "result"; a missing path
                        // ends the chain here.
                        val photoPath: String? = data?.getStringExtra("result")
                        capturedPhotoPath = photoPath
                        if (photoPath != null) {
                            val photoFile = File(photoPath)
                            val croppedPhotoFile: File = FileUtils.createTempCacheFile("JPEG_", ".jpg")
                            photoFilePath = croppedPhotoFile.absolutePath
                            // The camera photo is cropped to a square into a new cache file, and
                            // the result comes back as 1004.
                            CropIntentBuilder.of(Uri.fromFile(photoFile), Uri.fromFile(croppedPhotoFile)).withSquareAspect().start(this, 1004)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Cropping is done: the signed upload URL is fetched on a new single thread.
                // shutdown() still lets the one queued task finish, and the thread ends after it.
                1004 -> {
                    val executor = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute { requestSignedUploadUrl(this, handler) }
                    executor.shutdown()
                }
                1005 -> {
                    // The popup may return an action uri; with none, the empty string falls to the
                    // else branch and the next popup is checked.
                    val uri = data?.getStringExtra("extra_action_uri") ?: ""
                    when {
                        uri.startsWith("http://") || uri.startsWith("https://") -> {
                            // The flag is set 300 ms after the browser is started, so the onResume
                            // that follows the return from the browser reruns checkPopups.
                            binding.root.postDelayed({ resumeRefreshPending = true }, 300L)
                            val openURL = Intent("android.intent.action.VIEW", Uri.parse(uri))
                            startActivityForResult(openURL, 10056)
                        }
                        uri.startsWith("mailto:") -> {
                            binding.root.postDelayed({ resumeRefreshPending = true }, 300L)
                            val recipients = arrayOf(uri.substring(7))
                            val email = Intent("android.intent.action.SEND")
                            email.putExtra("android.intent.extra.EMAIL", recipients)
                            email.type = "message/rfc822"
                            startActivityForResult(Intent.createChooser(email, "Choose an Email client :"), 10056)
                        }
                        else -> checkPopups()
                    }
                }
            }
        } else if (requestCode == 1005) {
            checkPopups()
        }
    }

    /**
     * Runs on the main thread when the signed URL has arrived. The decoded bitmap is shown in the
     * menu at once, both temp files are deleted, and a worker thread writes the bitmap under
     * fileName and uploads it.
     */
    fun saveAndUploadCroppedPhoto(uploadUrl: String, fileName: String, contentType: String) {
        val selectedBitmap = BitmapFactory.decodeFile(photoFilePath)
        getMenuAvatar().setImageBitmap(selectedBitmap)
        FileUtils.deletePath(capturedPhotoPath)
        FileUtils.deletePath(photoFilePath)
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute { saveAndUploadBitmap(fileName, selectedBitmap, handler, this, uploadUrl, contentType) }
        executor.shutdown()
    }

    /**
     * Continues requestCameraCapture. A grant result of 0 is PERMISSION_GRANTED; the camera opens
     * only when every requested permission was granted, and an empty result, as from a cancelled
     * request, opens nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1003) {
            var deniedGrantResults = 0
            for (grantResult in grantResults) {
                if (grantResult != 0) {
                    deniedGrantResults++
                }
            }
            if (grantResults.isNotEmpty() && deniedGrantResults == 0) {
                val takePictureIntent = Intent(this, PhotoTakeActivity::class.java)
                takePictureIntent.putExtra("front", true)
                startActivityForResult(takePictureIntent, 1002)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The default back handling is not called, so back never finishes this activity by itself.
     */
    override fun onBackPressed() {
        handleBackNavigation()
    }

    /**
     * Hides the keyboard, then offers back to the top screen: the entry name doubles as the
     * fragment tag because showFragment uses one string for both. If the screen does not handle
     * it, the top entry is popped only when at least two exist, so with [Feed] nothing happens and
     * with [Feed, Detail] the feed returns.
     */
    fun handleBackNavigation() {
        val currentFocus = getCurrentFocus()
        if (currentFocus != null) {
            val inputManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0)
        }
        val manager = supportFragmentManager
        val count = manager.getBackStackEntryCount()
        if (count > 0) {
            val fragment: Fragment? = manager.findFragmentByTag(
                manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName()
            )
            if (!(fragment is BaseFragment2 && fragment.onBackPressed()) && count >= 2) {
                // pops the top entry immediately
                manager.popBackStackImmediate()
            }
        }
    }

    /**
     * On ACTION_DOWN a listed menu row is highlighted and false is returned so the click still
     * fires; any other view, such as a child card, clears the highlights and takes the highlight
     * color itself. ACTION_UP clears every highlight.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (v.id == ViewIds.rlNewsFeed || v.id == ViewIds.rlGallery || v.id == ViewIds.rlDailyActivity || v.id == ViewIds.rlMilestones || v.id == ViewIds.rlMessages || v.id == ViewIds.rlCheckIn || v.id == ViewIds.rlZoomin || v.id == ViewIds.rlAttendance || v.id == ViewIds.rlSettings || v.id == ViewIds.rlSupport || v.id == ViewIds.rlLogout || v.id == ViewIds.rlMedications || v.id == ViewIds.rlBabyBulletin || v.id == ViewIds.rlBilling || v.id == ViewIds.rlForms || v.id == ViewIds.rlSupply) {
                resetMenuHighlight(v.id)
                return false
            } else {
                resetMenuHighlight(-1)
                v.setBackgroundResource(ColorResIds.colorAlpha)
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            resetMenuHighlight(-1)
        }
        // The remaining result comes from the activity's own onTouchEvent.
        return super.onTouchEvent(event)
    }

    /**
     * Clears the background of every menu row and child card, then highlights the view with resId
     * inside the menu; -1 highlights nothing.
     */
    fun resetMenuHighlight(resId: Int) {
        val menuBinding = menuBinding
        menuBinding.checkInRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.newsFeedRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.galleryRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.dailyActivityRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.milestonesRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.messagesRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.zoominRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.attendanceRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.medicationsRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.babyBulletinRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.settingsRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.supportRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.logoutRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.billingRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.formsRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.supplyRow.setBackgroundResource(android.R.color.transparent)
        menuBinding.reportsRow.setBackgroundResource(android.R.color.transparent)
        for (child in childBindings) {
            child.root.setBackgroundResource(android.R.color.transparent)
        }
        if (resId != -1) {
            menuRoot().findViewById<View>(resId)?.setBackgroundResource(ColorResIds.colorAlpha)
        }
    }

    /**
     * The menu button toggles the drawer. Each screen row clears the back stack before showing its
     * screen, so the picked screen becomes the single back stack entry.
     */
    override fun onClick(view: View) {
        if (view.id == ViewIds.btnMenu) {
            if (drawerLayout().isDrawerOpen(navDrawer())) {
                drawerLayout().closeDrawer(navDrawer())
            } else {
                drawerLayout().openDrawer(navDrawer())
            }
        } else if (view.id == ViewIds.rlCheckIn) {
            popAllFragments()
            showFragment(CheckInOutFragment.newInstance())
        } else if (view.id == ViewIds.rlNewsFeed) {
            popAllFragments()
            showFragment(FeedFragment())
        } else if (view.id == ViewIds.rlGallery) {
            popAllFragments()
            showFragment(GalleryFragment.createInstance())
        } else if (view.id == ViewIds.rlDailyActivity) {
            popAllFragments()
            showFragment(DailyActivityFragment.newInstance())
        } else if (view.id == ViewIds.rlMilestones) {
            popAllFragments()
            showFragment(MilestoneFragment())
        } else if (view.id == ViewIds.rlMessages) {
            popAllFragments()
            showFragment(MessageListFragment())
        } else if (view.id != ViewIds.rlZoomin) {
            if (view.id == ViewIds.rlAttendance) {
                popAllFragments()
                showFragment(AttendanceFragment())
            } else if (view.id == ViewIds.rlMedications) {
                popAllFragments()
                showFragment(MedicationsFragment())
            } else if (view.id == ViewIds.rlBabyBulletin) {
                popAllFragments()
                showFragment(BulletinEditFragment())
            } else if (view.id == ViewIds.rlReports) {
                popAllFragments()
                showFragment(ReportsFragment())
            } else if (view.id == ViewIds.rlSettings) {
                popAllFragments()
                showFragment(AccountSettingsFragment())
            } else if (view.id == ViewIds.rlSupport) {
                popAllFragments()
                showFragment(WebFormFragment())
            } else if (view.id == ViewIds.rlLogout) {
                // Polling is stopped before logging out so no child load is scheduled afterwards;
                // the login screen starts in a cleared task, which ends this activity's task.
                mainHandler.removeCallbacks(refreshRunnable)
                KTCommon.logOut(this)
                val loginIntent = Intent(this, LoginActivity::class.java)
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(loginIntent)
            } else if (view.id == ViewIds.rlBilling) {
                popAllFragments()
                showFragment(PaymentMethodsFragment())
            } else if (view.id == ViewIds.rlForms) {
                popAllFragments()
                showFragment(FormsFragment())
            } else if (view.id == ViewIds.rlSupply) {
                popAllFragments()
                showFragment(ChildSupplyFragment())
            }
        }
    }

    /**
     * Closes the drawer if open, setting the icon right away instead of waiting for the drawer
     * callbacks, records the fragment as current and queues the replace. Tag and back stack name
     * are both "tag-" plus the class name, which is what handleBackNavigation looks up.
     */
    fun showFragment(fragment: Fragment) {
        if (drawerLayout().isDrawerOpen(navDrawer())) {
            drawerLayout().closeDrawer(navDrawer())
            getMenuButton().setImageResource(DrawableIds.menu)
        }
        setCurrentFragment(fragment)
        // the open transition; replaces the container content and adds to the back stack
        supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(ViewIds.fragment_container, fragment, "tag-" + fragment.javaClass.name).addToBackStack("tag-" + fragment.javaClass.name).commit()
    }

    /**
     * Screens open their sub-screens through these: the new screen goes on top of the back stack,
     * as showFragment does.
     */
    fun pushFragment(fragment: Fragment) = showFragment(fragment)

    /**
     * Another entry point with the same behavior as showFragment.
     */
    fun openFragment(fragment: Fragment) = showFragment(fragment)

    /**
     * Screens close themselves through these: the top entry is popped, even the last one, and the
     * screen below becomes the current fragment.
     */
    fun goBack() {
        val manager = supportFragmentManager
        if (manager.isStateSaved || manager.getBackStackEntryCount() == 0) {
            return
        }
        manager.popBackStackImmediate()
        manager.findFragmentById(ViewIds.fragment_container)?.let { setCurrentFragment(it) }
    }

    fun popFragment() = goBack()

    fun navigateBack() = goBack()

    fun closeFragment() = goBack()

    /**
     * Back to the first screen of the stack, the one the menu or the default page opened.
     */
    fun goHome() {
        val manager = supportFragmentManager
        if (manager.isStateSaved || manager.getBackStackEntryCount() < 2) {
            return
        }
        manager.popBackStackImmediate(manager.getBackStackEntryAt(0).id, 0)
        manager.findFragmentById(ViewIds.fragment_container)?.let { setCurrentFragment(it) }
    }

    /** The folder the message list showed last, kept while the app runs. */
    @JvmField
    var messageFolderIndex = 0

    /**
     * Another name for setMessageCount.
     */
    fun setUnreadCount(count: Int) = setMessageCount(count)

    fun getMenuButton(): ImageView {
        return navBinding.btnMenu
    }

    fun getNavAvatar(): AvatarView {
        return navBinding.imgActivatedChild
    }

    fun getMenuAvatar(): AvatarView {
        return menuBinding.parentPhoto
    }

    fun drawerLayout(): DrawerLayout {
        return binding.drawer_layout
    }

    fun navDrawer(): RelativeLayout {
        return binding.navdrawer
    }

    fun menuRoot(): View {
        return menuBinding.root
    }

    fun messagesCountView(): TextView {
        return menuBinding.messagesNumberLabel
    }

    /**
     * Sizes every drawer row alike: height 80/768 of the screen width, the same side padding, icon
     * size and label margin, and this activity as touch and click listener. On a 1080 px screen a
     * row is 80 × 1080 / 768 = 112.5, so 112 px, and a separator 2.8, so 2 px. The value named
     * textSize is used as each label's left margin; font sizes come from the FontHelper calls.
     */
    fun setupMenuViews() {
        val screenWidth = ViewLayoutUtils.getScreenWidth()
        ViewLayoutUtils.setScaledWidth(navDrawer(), 622)
        val rowHeight = 80f * screenWidth / 768f
        val rowHeight2 = rowHeight.toInt()
        val textPadding = ViewLayoutUtils.scale(33)
        val iconSize = ViewLayoutUtils.scale(35)
        val textSize = ViewLayoutUtils.scale(28)
        val separatorHeight = 2f * screenWidth / 768f
        val separatorHeight2 = separatorHeight.toInt()
        val menuBinding = menuBinding
        ViewLayoutUtils.setHeight(menuBinding.checkInRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.checkInRow, textPadding, 0, textPadding, 0)
        FontHelper.setLightText(menuBinding.checkInLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.checkInIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.checkInLabel, textSize)
        menuBinding.checkInRow.setOnTouchListener(this)
        menuBinding.checkInRow.setOnClickListener(this)
        ViewLayoutUtils.setHeight(menuBinding.newsFeedRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.newsFeedRow, textPadding, 0, textPadding, 0)
        menuBinding.newsFeedRow.setOnTouchListener(this)
        menuBinding.newsFeedRow.setOnClickListener(this)
        FontHelper.setLightText(menuBinding.newsFeedLabel, 14.0f)
        FontHelper.setLightText(menuBinding.newsFeedNumberLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.newsFeedIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.newsFeedLabel, textSize)
        ViewLayoutUtils.setHeight(menuBinding.galleryRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.galleryRow, textPadding, 0, textPadding, 0)
        menuBinding.galleryRow.setOnTouchListener(this)
        menuBinding.galleryRow.setOnClickListener(this)
        FontHelper.setLightText(menuBinding.galleryLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.galleryIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.galleryLabel, textSize)
        ViewLayoutUtils.setHeight(menuBinding.dailyActivityRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.dailyActivityRow, textPadding, 0, textPadding, 0)
        menuBinding.dailyActivityRow.setOnTouchListener(this)
        menuBinding.dailyActivityRow.setOnClickListener(this)
        FontHelper.setLightText(menuBinding.dailyActivityLabel, 14.0f)
        FontHelper.setLightText(menuBinding.dailyActivityNumberLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.dailyActivityIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.dailyActivityLabel, textSize)
        ViewLayoutUtils.setHeight(menuBinding.milestonesRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.milestonesRow, textPadding, 0, textPadding, 0)
        menuBinding.milestonesRow.setOnTouchListener(this)
        menuBinding.milestonesRow.setOnClickListener(this)
        FontHelper.setLightText(menuBinding.milestonesLabel, 14.0f)
        FontHelper.setLightText(menuBinding.milestonesNumberLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.milestonesIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.milestonesLabel, textSize)
        ViewLayoutUtils.setHeight(menuBinding.messagesRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.messagesRow, textPadding, 0, textPadding, 0)
        menuBinding.messagesRow.setOnTouchListener(this)
        menuBinding.messagesRow.setOnClickListener(this)
        FontHelper.setLightText(menuBinding.messagesLabel, 14.0f)
        FontHelper.setLightText(menuBinding.messagesNumberLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.messagesIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.messagesLabel, textSize)
        ViewLayoutUtils.setHeight(menuBinding.attendanceRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.attendanceRow, textPadding, 0, textPadding, 0)
        FontHelper.setLightText(menuBinding.attendanceLabel, 14.0f)
        FontHelper.setLightText(menuBinding.attendanceNumberLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.attendanceIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.attendanceLabel, textSize)
        menuBinding.attendanceRow.setOnTouchListener(this)
        menuBinding.attendanceRow.setOnClickListener(this)
        ViewLayoutUtils.setHeight(menuBinding.medicationsRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.medicationsRow, textPadding, 0, textPadding, 0)
        FontHelper.setLightText(menuBinding.medicationsLabel, 14.0f)
        FontHelper.setLightText(menuBinding.medicationNumberLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.medicationsIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.medicationsLabel, textSize)
        menuBinding.medicationsRow.setOnTouchListener(this)
        menuBinding.medicationsRow.setOnClickListener(this)
        ViewLayoutUtils.setHeight(menuBinding.babyBulletinRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.babyBulletinRow, textPadding, 0, textPadding, 0)
        FontHelper.setLightText(menuBinding.babyBulletinLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.babyBulletinIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.babyBulletinLabel, textSize)
        menuBinding.babyBulletinRow.setOnTouchListener(this)
        menuBinding.babyBulletinRow.setOnClickListener(this)
        ViewLayoutUtils.setHeight(menuBinding.zoominRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.zoominRow, textPadding, 0, textPadding, 0)
        FontHelper.setLightText(menuBinding.zoominLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.zoominIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.zoominLabel, textSize)
        menuBinding.zoominRow.setOnTouchListener(this)
        menuBinding.zoominRow.setOnClickListener(this)
        ViewLayoutUtils.setHeight(menuBinding.reportsRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.reportsRow, textPadding, 0, textPadding, 0)
        FontHelper.setLightText(menuBinding.reportsLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.reportsIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.reportsLabel, textSize)
        menuBinding.reportsRow.setOnTouchListener(this)
        menuBinding.reportsRow.setOnClickListener(this)
        ViewLayoutUtils.setHeight(menuBinding.billingRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.billingRow, textPadding, 0, textPadding, 0)
        FontHelper.setLightText(menuBinding.billingLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.billingIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.billingLabel, textSize)
        menuBinding.billingRow.setOnTouchListener(this)
        menuBinding.billingRow.setOnClickListener(this)
        ViewLayoutUtils.setHeight(menuBinding.formsRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.formsRow, textPadding, 0, textPadding, 0)
        FontHelper.setLightText(menuBinding.formsLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.formsIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.formsLabel, textSize)
        menuBinding.formsRow.setOnTouchListener(this)
        menuBinding.formsRow.setOnClickListener(this)
        ViewLayoutUtils.setHeight(menuBinding.supplyRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.supplyRow, textPadding, 0, textPadding, 0)
        FontHelper.setLightText(menuBinding.supplyLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.supplyIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.supplyLabel, textSize)
        menuBinding.supplyRow.setOnTouchListener(this)
        menuBinding.supplyRow.setOnClickListener(this)
        // The parent photo's left margin, also used as the child card padding: 28.6 × 1080 / 768 =
        // 40.2, so 40 px on a 1080 px screen.
        val smallMargin = (28.6f * screenWidth / 768f).toInt()
        ViewLayoutUtils.setHeight(menuBinding.settingsRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.settingsRow, textPadding, 0, textPadding, 0)
        FontHelper.setLightText(menuBinding.settingsLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.settingsIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.settingsLabel, textSize)
        menuBinding.settingsRow.setOnTouchListener(this)
        menuBinding.settingsRow.setOnClickListener(this)
        ViewLayoutUtils.setHeight(menuBinding.logoutRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.logoutRow, textPadding, 0, textPadding, 0)
        FontHelper.setLightText(menuBinding.logoutLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.logoutIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.logoutLabel, textSize)
        menuBinding.logoutRow.setOnTouchListener(this)
        menuBinding.logoutRow.setOnClickListener(this)
        ViewLayoutUtils.setHeight(menuBinding.supportRow, rowHeight2)
        ViewLayoutUtils.setPadding(menuBinding.supportRow, textPadding, 0, textPadding, 0)
        FontHelper.setLightText(menuBinding.supportLabel, 14.0f)
        ViewLayoutUtils.setSize(menuBinding.supportIcon, iconSize)
        ViewLayoutUtils.setMarginLeft(menuBinding.supportLabel, textSize)
        menuBinding.supportRow.setOnTouchListener(this)
        menuBinding.supportRow.setOnClickListener(this)
        ViewLayoutUtils.setHeight(menuBinding.separatorTopRow, separatorHeight2)
        ViewLayoutUtils.setHeight(menuBinding.separatorTop2Row, separatorHeight2)
        ViewLayoutUtils.setHeight(menuBinding.separatorBottomRow, separatorHeight2)
        // The parent photo is 110/768 of the screen width square: 154 px on a 1080 px screen.
        ViewLayoutUtils.setSize(menuBinding.parentPhoto, (110f * screenWidth / 768f).toInt())
        ViewLayoutUtils.setMarginLeft(menuBinding.parentPhoto, smallMargin)
        ViewLayoutUtils.setMarginTop(menuBinding.parentPhoto, (19f * screenWidth / 768f).toInt())
        ViewLayoutUtils.setMarginRight(menuBinding.parentPhoto, (28f * screenWidth / 768f).toInt())
        ViewLayoutUtils.setMarginBottom(menuBinding.parentPhoto, (28f * screenWidth / 768f).toInt())
        // Called last, after all the sizing, because it sets row visibility and builds the child
        // cards.
        showNavigation()
    }

    /**
     * Fills the menu header from AppSettings and decides which rows are shown, then builds the
     * child cards, sets the bulletin and billing rows, loads the message badge and posts a spacer
     * adjustment.
     */
    private fun showNavigation() {
        val parentImageUrl = AppSettings.getInstance().getProfileImageUrl()
        parentAvatarTarget = parentAvatarTarget ?: InitialsDrawable(
            AppSettings.getInstance().getFirstName(),
            AppSettings.getInstance().getLastName(),
            getNavAvatar().getShape(),
            getResources().getColor(ColorResIds.bg_parent_avatar)
        )
        parentAvatarTarget?.setName(AppSettings.getInstance().getFirstName(), AppSettings.getInstance().getLastName())
        // RESOURCE caching keeps the decoded, transformed image on disk; the initials drawable is
        // shown while the photo loads.
        com.bumptech.glide.Glide.with(applicationContext).asDrawable().load(parentImageUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).dontAnimate().placeholder(parentAvatarTarget).into(getMenuAvatar())
        // Tapping the parent photo starts the camera capture chain.
        getMenuAvatar().setOnClickListener { onParentAvatarClick(it) }
        val menuBinding = menuBinding
        menuBinding.parentNameLabel.text = AppSettings.getInstance().getFullName()
        FontHelper.setMediumText(menuBinding.parentNameLabel, 15.5f)
        FontHelper.setRegularText(menuBinding.parentStyleLabel, 14.0f)
        menuBinding.parentEmailLabel.text = StringBuilder(AppSettings.getInstance().getParentEmail())
        FontHelper.setRegularText(menuBinding.parentEmailLabel, 14.0f)
        // Check-in is always shown and the listed rows are hidden here; gallery, settings, support
        // and logout are not touched and keep their layout visibility.
        menuBinding.checkInRow.visibility = View.VISIBLE
        menuBinding.newsFeedRow.visibility = View.GONE
        menuBinding.dailyActivityRow.visibility = View.GONE
        menuBinding.milestonesRow.visibility = View.GONE
        menuBinding.messagesRow.visibility = View.GONE
        menuBinding.zoominRow.visibility = View.GONE
        menuBinding.medicationsRow.visibility = View.GONE
        menuBinding.attendanceRow.visibility = View.GONE
        menuBinding.babyBulletinRow.visibility = View.GONE
        menuBinding.formsRow.visibility = View.GONE
        menuBinding.supplyRow.visibility = View.GONE
        menuBinding.billingRow.visibility = View.GONE
        menuBinding.reportsRow.visibility = View.GONE
        // The destructured names index, option and status hold each setting's type, name and
        // status.
        val menuOptions = AppSettings.getInstance().getAuthenticateSettings().map { Triple(it.type, it.name, it.status) }
        for ((index, option, status) in menuOptions) {
            // A row is shown only for a setting of type 1 with status "1" and a matching name.
            // With (1,"Messages","1"), (1,"Forms","0") and (2,"Reports","1"), only the messages
            // row appears; unknown names are ignored.
            if (1 == index && "1" == status) {
                when (option) {
                    "News Feed" -> menuBinding.newsFeedRow.visibility = View.VISIBLE
                    "Supply" -> menuBinding.supplyRow.visibility = View.VISIBLE
                    "ZOOMiN" -> menuBinding.zoominRow.visibility = View.VISIBLE
                    "Reports" -> menuBinding.reportsRow.visibility = View.VISIBLE
                    "Milestones" -> menuBinding.milestonesRow.visibility = View.VISIBLE
                    "Medications" -> menuBinding.medicationsRow.visibility = View.VISIBLE
                    "Attendance" -> menuBinding.attendanceRow.visibility = View.VISIBLE
                    "Messages" -> menuBinding.messagesRow.visibility = View.VISIBLE
                    "Daily Activity" -> menuBinding.dailyActivityRow.visibility = View.VISIBLE
                    "Forms" -> menuBinding.formsRow.visibility = View.VISIBLE
                }
            }
        }
        val activeChildren = AppSettings.getInstance().getChildren()
        setupChildList(activeChildren)
        // The bulletin and billing rows are decided by the selected child, so they are set after
        // the generic settings.
        updateCidMenuItem()
        updateBillingMenuVisibility()
        loadBadges()
        postMenuLayoutAdjust()
    }

    /**
     * Rebuilds the child cards from the list; a null list changes nothing. The container and both
     * parallel lists are cleared, one card and one initials drawable are made per child in list
     * order, and updateChildCards then fills them.
     */
    fun setupChildList(activeChildren: List<*>?) {
        val screenWidth = ViewLayoutUtils.getScreenWidth()
        if (activeChildren != null) {
            val binding = menuBinding
            binding.activeChildLayout.removeAllViews()
            childAvatarTargets.clear()
            childBindings.clear()
            for (c in activeChildren) {
                val child = c as ChildItem
                val childBinding = ItemChildBinding.inflate(getLayoutInflater())
                val childAvatarTarget = InitialsDrawable(child.firstName, null, childBinding.avatar.getShape(), getResources().getColor(ColorResIds.bg_parent_avatar))
                childAvatarTargets.add(childAvatarTarget)
                binding.activeChildLayout.addView(childBinding.root)
                childBindings.add(childBinding)
                // Card height is 97.8/768 of the screen width: 97.8 × 1080 / 768 = 137.5, so 137
                // px on a 1080 px screen.
                ViewLayoutUtils.setHeight(childBinding.containerLayout, (97.8f * screenWidth / 768f).toInt())
                ViewLayoutUtils.setPadding(childBinding.containerLayout, (28.6f * screenWidth / 768f).toInt(), 0, (28.6f * screenWidth / 768f).toInt(), 0)
                FontHelper.setMediumText(childBinding.childNameText, 13.5f)
                FontHelper.setMediumText(childBinding.inTimeText, 9.5f)
                FontHelper.setRegularText(childBinding.checkInText, 9.5f)
                FontHelper.setMediumText(childBinding.locationText, 9.5f)
                FontHelper.setRegularText(childBinding.roomNameText, 9.5f)
                ViewLayoutUtils.setScaledSize(childBinding.childPhotoLayout, 58)
                childBinding.root.setOnTouchListener(this)
                // Taken after the add, so it is this card's position; the click lambda keeps that
                // value.
                val index = childBindings.size - 1
                childBinding.root.setOnClickListener { v: View ->
                    onChildSelected(index, v)
                }
            }
            updateChildCards()
        }
    }

    private fun onParentAvatarClick(v: View) {
        requestCameraCapture()
    }

    /**
     * Tapping the selected child does nothing and leaves the drawer open. Otherwise the index is
     * stored, the menu refresh is queued for when the drawer closes, and the current screen is
     * refreshed only when it is one of the listed types and a BaseFragment; an exception from the
     * refresh is printed and the drawer still closes.
     */
    private fun onChildSelected(index: Int, v: View) {
        if (AppSettings.getInstance().getSelectedChildIndex() == index) {
            return
        }
        AppSettings.getInstance().setSelectedChildIndex(index)
        menuRefreshNeeded = true
        val fragment = currentFragment
        var shouldRefreshFragment = true
        // Only these fragment types are told to refresh for the new child.
        if (!(fragment is GalleryFragment || fragment is MedicationsFragment || fragment is AttendanceFragment || fragment is SettingAttendanceAddFragment || fragment is ChildRecordsFragment || fragment is SettingAttendanceAdditionFragment || fragment is FeedFragment || fragment is FormsFragment || fragment is DailyActivityFragment || fragment is MilestoneFragment || fragment is BulletinEditFragment || fragment is QrCodeFragment || fragment is ReportsFragment || fragment is ReportDetailFragment)) {
            shouldRefreshFragment = false
        }
        if (shouldRefreshFragment) {
            try {
                (fragment as? BaseFragment)?.refreshFragment(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        drawerLayout().closeDrawer(navDrawer())
    }

    /**
     * Shows the selected child on the nav bar avatar. With no selected child the URL and name are
     * empty, and the avatar is gray because a null status is not "1".
     */
    fun updateParentAvatar() {
        val selectedChild = AppSettings.getInstance().getSelectedChild()
        val imageUrl: String = selectedChild?.image_url ?: ""
        val childName: String = selectedChild?.firstName ?: ""
        childAvatarTarget = childAvatarTarget ?: InitialsDrawable(childName, null, getNavAvatar().getShape(), getResources().getColor(ColorResIds.bg_parent_avatar))
        childAvatarTarget?.setName(childName, null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getNavAvatar().setForceDarkAllowed(false)
        }
        AppHelper.setGrayscale(getNavAvatar(), selectedChild?.checkin_status != "1")
        com.bumptech.glide.Glide.with(applicationContext).asDrawable().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).load(imageUrl).dontAnimate().placeholder(childAvatarTarget).into(getNavAvatar())
    }

    /**
     * Every change of the current screen also decides whether the nav avatar is shown.
     */
    fun setCurrentFragment(fragment: Fragment) {
        currentFragment = fragment
        updateAvatarVisibility(fragment)
    }

    fun getCurrentFragment(): Fragment? = currentFragment

    /**
     * Loads the badge counts on the IO dispatcher of lifecycleScope, so the job is cancelled when
     * the activity is destroyed. Status "403" logs out; "1" reads the "messages" count, defaulting
     * to 0, and a negative count leaves the label as it is. A failure is only logged.
     */
    fun loadBadges() {
        lifecycleScope.launch(Dispatchers.IO) {
            val clientId = AppSettings.getInstance().getClientId()
            val userId = AppSettings.getInstance().getUserId()
            val authHeader = "Bearer " + AppSettings.getInstance().getAuthToken()
            try {
                val badgeResponse: BadgeResponse = AppHelper.getApi().badgesClientIdUserIDTypeGet("1", clientId, userId, authHeader)
                withContext(Dispatchers.Main) {
                    if (badgeResponse.status == "403") {
                        KTCommon.logOutToLogin(this@HomeActivity)
                    } else if (badgeResponse.status == "1") {
                        val messageCount = MapValues.optIntegerValue(badgeResponse.badgeRecords, "messages", 0)
                        if (messageCount >= 0) {
                            setMessageCount(messageCount)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.logError(TAG, "updateBadges error: userId = " + clientId + ", accName = " + userId)
                e.printStackTrace()
            }
        }
    }

    fun setMessageCount(messageCount: Int) {
        // Zero clears the label rather than showing "0"; 5 shows "5".
        messagesCountView().setText(if (messageCount == 0) "" else messageCount.toString())
    }

    /**
     * The bulletin row is shown only when the feature is enabled, a child is selected and that
     * child's cid is in the bulletin client list.
     */
    fun updateCidMenuItem() {
        val hasClientGroupPermission = if (AppSettings.getInstance().isBabyBulletinEnabled()) {
            val clients = AppSettings.getInstance().getBabyBulletinCids()
            val currentUser = AppSettings.getInstance().getSelectedChild()
            if (currentUser != null) clients!!.contains(currentUser.cid) else false
        } else {
            false
        }
        if (hasClientGroupPermission) {
            menuBinding.babyBulletinRow.visibility = View.VISIBLE
        } else {
            menuBinding.babyBulletinRow.visibility = View.GONE
        }
    }

    /**
     * Billing needs both the client-level flag and the selected child's own permission; with no
     * selected child the row is hidden.
     */
    fun updateBillingMenuVisibility() {
        val hasClientPermission = AppSettings.getInstance().isBillingEnabled()
        val currentUser = AppSettings.getInstance().getSelectedChild()
        val hasBillingPermission = currentUser?.hasBillingPermission() ?: false
        if (!hasClientPermission || !hasBillingPermission) {
            menuBinding.billingRow.visibility = View.GONE
        } else {
            menuBinding.billingRow.visibility = View.VISIBLE
        }
    }

    /**
     * The nav avatar is shown only on the listed child-related screens. INVISIBLE, unlike GONE,
     * keeps its space, so the nav bar layout does not shift between screens.
     */
    fun updateAvatarVisibility(fragment: Fragment) {
        if (fragment is FeedFragment || fragment is BulletinEditFragment || fragment is AttendanceFragment || fragment is SettingAttendanceAddFragment || fragment is QrCodeFragment || fragment is MedicationsFragment || fragment is MedicationDetailFragment || fragment is MedicationEditFragment || fragment is MilestoneFragment || fragment is CategoryFragment || fragment is MilestoneDetailFragment || fragment is MilestoneIndicatorFragment || fragment is FormsFragment || fragment is DailyActivityFragment || fragment is ReportsFragment || fragment is ReportDetailFragment || fragment is GalleryFragment) {
            getNavAvatar().visibility = View.VISIBLE
        } else {
            getNavAvatar().visibility = View.INVISIBLE
        }
    }

    /**
     * Each call makes a new single-thread executor for one blocking profile update; shutdown()
     * lets that task finish and then ends the thread.
     */
    fun submitProfilePicUpdate(profilePicture: String) {
        val singleThreadExecutor = Executors.newSingleThreadExecutor()
        Handler(Looper.getMainLooper())
        singleThreadExecutor.execute { uploadProfilePicture(this, profilePicture) }
        singleThreadExecutor.shutdown()
    }

    fun postMenuLayoutAdjust() {
        // Posted to the menu root's queue, so the measuring in adjustMenuScrollHeight runs after
        // the visibility changes made before this call.
        menuBinding.root.post { adjustMenuScrollHeight(this) }
    }

    /**
     * The flag is cleared before the popup starts, so it appears once. Returning true makes
     * checkPopups skip the intro; the popup's result (1005) calls checkPopups again.
     */
    fun handlePaymentNotice(): Boolean {
        if (AppSettings.getInstance().shouldShowKinderPayNotice()) {
            AppSettings.getInstance().setShowKinderPayNotice(false)
            startActivityForResult(Intent(this, KinderPayNoticePopup::class.java), 1005)
            return true
        }
        return false
    }

    fun handleIntroRequest(): Boolean {
        if (!AppSettings.getInstance().shouldShowIntro()) {
            return false
        }
        // The flag is cleared first, so the intro starts once even if checkPopups runs again
        // within the 300 ms delay.
        AppSettings.getInstance().setShowIntro(false)
        scheduleIntroSlider()
        return true
    }

    /**
     * Order of popups: the payment notice first, and the intro only when no notice was started.
     * With both flags set, the first call opens the notice; when it returns, the notice flag is
     * false and the intro is scheduled.
     */
    fun checkPopups() {
        if (handlePaymentNotice()) {
            return
        }
        handleIntroRequest()
    }

    fun scheduleIntroSlider() {
        // A new main-looper handler, so onStop's removeCallbacks does not cancel this delayed
        // start.
        Handler(Looper.getMainLooper()).postDelayed({ startIntroSlider() }, 300L)
    }

    /**
     * Collects every camera permission not yet granted (0 is PERMISSION_GRANTED). With none
     * missing the camera opens at once; otherwise only the missing ones are requested with code
     * 1003, and onRequestPermissionsResult continues.
     */
    fun requestCameraCapture() {
        val missingPermissions = ArrayList<String>()
        for (permission in cameraPermissions) {
            // collects every permission that is not granted yet
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != 0) {
                missingPermissions.add(permission)
            }
        }
        if (missingPermissions.size == 0) {
            val takePictureIntent = Intent(this, PhotoTakeActivity::class.java)
            takePictureIntent.putExtra("front", true)
            startActivityForResult(takePictureIntent, 1002)
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, missingPermissions.toTypedArray(), 1003)
        }
    }

    /**
     * Grows spaceArea so the menu content reaches the root height. Example: root 1800 px, menuArea
     * 1500 px containing a 100 px spaceArea gives 1400 px without it; 1800 > 1400, so spaceArea
     * becomes 400 px. When the content is already as tall, nothing changes.
     */
    private fun adjustMenuScrollHeight(activity: HomeActivity) {
        val spaceHeight = activity.menuBinding.menuArea.measuredHeight - activity.menuBinding.spaceArea.measuredHeight
        if (activity.getMenuHeight() > spaceHeight) {
            ViewLayoutUtils.setHeight(activity.menuBinding.spaceArea, activity.getMenuHeight() - spaceHeight)
        }
    }

    fun getMenuHeight(): Int {
        // The laid-out height, which is 0 until the menu has had a layout pass.
        return menuBinding.root.height
    }

    /**
     * Forwards a media selection result to the current screen when it is a BaseFragment; for any
     * other screen the result is dropped.
     */
    override fun onCurrentFragmentResult(index: Int, itemIndex: Int) {
        val fragment = currentFragment
        if (fragment is BaseFragment) {
            fragment.onParentResult(index, itemIndex)
        }
    }

    private fun uploadFileToS3(activity: HomeActivity, uploadUrl: String, pictureFile: File, contentType: String, fileName: String) {
        // Starts the HTTP upload through KTCommon; ProfileUploadCallback handles the outcome and
        // starts the profile update.
        KTCommon.uploadFile(activity, uploadUrl, pictureFile.absolutePath, contentType, ProfileUploadCallback(pictureFile, activity, fileName))
    }

    /**
     * A null uri, from a cancelled pick, does nothing. The picked content is copied into a cache
     * file so the crop step gets a file URI; the crop writes to a second cache file and returns as
     * 1004. Any failure is printed and stops the chain.
     */
    private fun cropPickedImage(imageUri: Uri?) {
        if (imageUri != null) {
            try {
                val i = contentResolver.openInputStream(imageUri)
                val origFile = FileUtils.createTempCacheFile("PICKED_", ".jpg")
                val o = FileOutputStream(origFile)
                i?.copyTo(o)
                i?.close()
                o.close()
                photoFilePath = origFile.absolutePath
                CropIntentBuilder.of(Uri.fromFile(origFile), Uri.fromFile(FileUtils.createTempCacheFile("CROP_", ".jpg"))).withSquareAspect().start(this, 1004)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on a worker thread. The name is userId-clientId.jpg, so user 42 of client 7 always
     * uploads "42-7.jpg". One PUT URL is requested, and the reply is handled on the handler's
     * thread; an exception is printed and ends the chain.
     */
    private fun requestSignedUploadUrl(activity: HomeActivity, handler: Handler) {
        val pictureFile = String.format("%s-%s.jpg", AppSettings.getInstance().getUserId(), AppSettings.getInstance().getClientId())
        val pictureRequest = HashMap<String, String>()
        pictureRequest["fileName"] = pictureFile
        pictureRequest["fileType"] = "image/jpeg"
        pictureRequest["galleryId"] = ""
        val pictureRequestList = ArrayList<Map<String, String>>()
        pictureRequestList.add(pictureRequest)
        val signedUrlRequest = SignedURLRequest("PUT", "user", pictureRequestList)
        val authHeader = "Bearer ${AppSettings.getInstance().getAuthToken()}"
        try {
            val signedUrlResponse: StringArrayResponse = AppHelper.getApi().generateSignedUploadURLs(signedUrlRequest, authHeader)
            handler.post { handleSignedUploadUrls(signedUrlResponse, activity, pictureFile, "image/jpeg") }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * "403" logs out. Otherwise only the first URL is used, and a null or empty list ends the
     * chain without a message.
     */
    private fun handleSignedUploadUrls(signedUrlResponse: StringArrayResponse, activity: HomeActivity, fileName: String, contentType: String) {
        if (signedUrlResponse.status == "403") {
            KTCommon.logOutAndOpenLogin(activity, activity.binding.root)
        } else {
            val data = signedUrlResponse.data
            if (data != null && data.isNotEmpty()) {
                activity.saveAndUploadCroppedPhoto(signedUrlResponse.data.first(), fileName, contentType)
            }
        }
    }

    private fun startIntroSlider() {
        val intent = Intent(this, IntroSliderActivity::class.java)
        // The intro's result comes back as 1001, where a finished registration flag opens the
        // forms screen.
        startActivityForResult(intent, 1001)
    }

    /**
     * Returns the insets as received instead of CONSUMED, which leaves them available for the
     * header, footer and nav bar listeners on views inside the root.
     */
    private fun applyHorizontalInsets(view: View, windowInsets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        val systemBars = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        view.setPadding(systemBars.left, 0, systemBars.right, 0)
        return windowInsets
    }

    /**
     * Pads the menu header by the top and side bars and consumes the insets.
     */
    private fun applyTopSideInsets(view: View, windowInsets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        val systemBars = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
        return androidx.core.view.WindowInsetsCompat.CONSUMED
    }

    /**
     * Pads the menu footer by the bottom and side bars and consumes the insets.
     */
    private fun applyBottomSideInsets(view: View, windowInsets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        val systemBars = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
        return androidx.core.view.WindowInsetsCompat.CONSUMED
    }

    /**
     * Applies the same top and side padding rule as applyTopSideInsets, here to the nav bar root.
     */
    private fun applyTopSidePadding(view: View, windowInsets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        val systemBars = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
        return androidx.core.view.WindowInsetsCompat.CONSUMED
    }

    /**
     * One poll of the child list: the network call runs on a pool thread and the result is applied
     * on the UI thread. Each run ends by scheduling the next one, which keeps the polling loop
     * alive.
     */
    class ChildListLoadTask internal constructor(private val activity: HomeActivity) : AsyncTask<Void, Void, Array<ChildItem>?>() {
        override fun onPreExecute() {
        }

        /**
         * Blocking call with the bearer token. Status "1" returns the records; "403" logs out and
         * returns null, as does any other status, a null response or an exception.
         */
        override fun doInBackground(vararg params: Void): Array<ChildItem>? {
            try {
                val authHeader = "Bearer ${AppSettings.getInstance().getAuthToken()}"
                val childResponse: ChildListResponse? = AppHelper.getApi().childrenClientIdUserIDGet(AppSettings.getInstance().getClientId(), AppSettings.getInstance().getUserId(), authHeader)
                if (childResponse != null) {
                    if (childResponse.status == "1") {
                        return childResponse.childRecords
                    }
                    if (childResponse.status == "403") {
                        KTCommon.logOutToLogin(this.activity)
                    }
                }
            } catch (ex: Exception) {
                this.activity.logSessionDiagnostics("childrenClientIdUserIDGet is timeout", ex)
                Logger.logError(TAG, "The request, childrenClientIdUserIDGet is timeout since the App is in background")
            }
            return null
        }

        override fun onPostExecute(result: Array<ChildItem>?) {
            this.activity.runOnUiThreadSafely {
                // The cards and menu rows are refreshed only when updateChildren returns true for
                // the new records; any exception there is printed so the rescheduling below still
                // runs.
                if (result != null && AppSettings.getInstance().updateChildren(result)) {
                    Logger.logError(TAG, "did update child info")
                    try {
                        activity.updateChildCards()
                        activity.updateBillingMenuVisibility()
                        activity.updateCidMenuItem()
                        activity.postMenuLayoutAdjust()
                        // Only an exact CheckInOutFragment, not a subclass, is told to reload its
                        // check-in status.
                        if (activity.getCurrentFragment()!!.javaClass == CheckInOutFragment::class.java) {
                            (activity.getCurrentFragment() as CheckInOutFragment).reloadCheckInStatus()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // While the activity is started, every load schedules the next one 10 s later,
                // whether or not it got a result, so the child list is polled for as long as the
                // activity is started. onStop removes the pending run, and onResume starts it again
                // with no delay.
                if (this.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    this.activity.postChildRefresh(10000L)
                }
            }
        }
    }

    /**
     * Registers the push token for device type "1" on a pool thread and handles the reply on the
     * UI thread.
     */
    class PushTokenRegisterTask internal constructor(private val token: String, private val activity: HomeActivity) : AsyncTask<Void, Void, Void?>() {
        override fun doInBackground(vararg params: Void): Void? {
            try {
                val request = PushTokenRequest()
                request.setToken(token)
                val authHeader = "Bearer " + AppSettings.getInstance().getAuthToken()
                val response: PushTokenResponse? = AppHelper.getApi().pushTokensClientIdUserIDDeviceTypePost(request, AppSettings.getInstance().getClientId(), "1", AppSettings.getInstance().getUserId(), authHeader)
                if (response != null) {
                    activity.runOnUiThreadSafely { handleResponse(response) }
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            return null
        }

        private fun handleResponse(response: PushTokenResponse) {
            // "403" logs out. Status "1", or err_code "5", stores the token and user id, and
            // registerPushToken then skips the call until either changes.
            if (response.status == "403") {
                KTCommon.logOutToLogin(activity)
            } else if (response.status == "1" || response.err_code == "5") {
                PrefStore.putString(activity, "REGISTERED_TOKEN", token)
                PrefStore.putString(activity, "REGISTERED_TOKEN_USER_ID", AppSettings.getInstance().getUserId())
            }
        }
    }

    /**
     * pictureFile is the local copy to remove; fileName is the name sent to the profile
     * update. Only onResponse deletes the local file, and the profile is updated only on HTTP
     * status 200.
     */
    private class ProfileUploadCallback(
        private val pictureFile: File,
        private val activity: HomeActivity,
        private val fileName: String
    ) : Callback {
        /**
         * A failed upload is only logged: the local file stays and no profile update is made.
         */
        override fun onFailure(call: Call, e: IOException) {
            Logger.log("S3 Upload", "Upload failed")
        }

        override fun onResponse(call: Call, response: Response) {
            // The local JPEG and the response are released first; the status code can still be
            // read after close, and the profile update is started through MyApplication.post.
            FileUtils.deleteRecursively(pictureFile)
            response.close()
            MyApplication.post {
                // status code 200 means the upload succeeded
                if (response.code == 200) {
                    activity.submitProfilePicUpdate(fileName)
                }
            }
        }
    }

    companion object {
        /**
         * The log tag is the simple class name, "HomeActivity".
         */
        private val TAG: String = HomeActivity::class.java.simpleName
    }
}
