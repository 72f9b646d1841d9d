/*
 * Gives each view name a fixed integer id, stored as a public static int field of an abstract
 * class that cannot be instantiated directly, so callers read them as ViewIds.name. The fields
 * hold no logic and no state beyond their initial values, which are set when the class is first
 * initialized. Values rise strictly in the order the fields are declared, in runs of consecutive
 * numbers broken by gaps. Names sharing a prefix such as btn, edit, img, ll, rl, shadow or txt sit
 * together in one stretch of values. Because no field is final, an assignment anywhere changes the
 * id that every reader sees.
 */
package app.resources;

/** Resource ids of the views in the app's layouts. */
public abstract class ViewIds {
  /**
   * This is the smallest value in the file. Every later field holds a larger one, up to webview at
   * 2131363565, which is 1758 higher. All values are positive and lie about 16 million below
   * Integer.MAX_VALUE (2147483647), so they fit in an int. Since the fields lack final, they are
   * not constant variables in the Java sense. Other classes read them at run time instead of
   * inlining them, and they cannot be used as case labels in a switch statement.
   */
  public static int absenceProgramText = 2131361807;

  /**
   * The value jumps by 62 from the previous field (2131361807 to 2131361869). Ids therefore cannot
   * be worked out from a neighbour and must be looked up by name. Names here mix snake_case and
   * camelCase, and the naming style has no effect on the value.
   */
  public static int activity_login = 2131361869;

  /**
   * This name puts Btn at the end, while the run beginning at btnAltLogin puts btn at the front.
   * The two spellings are unrelated ids: 2131361872 here against 2131361937 and up there.
   */
  public static int addBtn = 2131361872;

  /**
   * This field and the next take the adjacent values 2131361901 and 2131361902, after a gap of 29
   * from addBtn.
   */
  public static int barrier_content_bottom = 2131361901;

  public static int baseContent = 2131361902;

  /**
   * The four border fields take consecutive values 2131361912 to 2131361915, in alphabetical order
   * of their suffixes bottom, left, right, top. For example, border_right is border_bottom plus 2
   * (2131361912 + 2 = 2131361914).
   */
  public static int border_bottom = 2131361912;

  public static int border_left = 2131361913;

  public static int border_right = 2131361914;

  public static int border_top = 2131361915;

  /**
   * After a gap of 4 from border_top (2131361915 to 2131361919), the three bottom fields run
   * consecutively from 2131361919 to 2131361921.
   */
  public static int bottomContainer = 2131361919;

  public static int bottomSeparator = 2131361920;

  public static int bottomSignSeparator = 2131361921;

  /**
   * The 42 btn fields from here to btnYes fill 2131361937 to 2131361978 with no gaps, one value
   * per field. For example, btnDate is btnAltLogin plus 6 (2131361943).
   */
  public static int btnAltLogin = 2131361937;

  public static int btnBack = 2131361938;

  public static int btnCancel = 2131361939;

  public static int btnCardType = 2131361940;

  public static int btnChildName = 2131361941;

  public static int btnClearCancel = 2131361942;

  public static int btnDate = 2131361943;

  public static int btnDateFrom = 2131361944;

  public static int btnDateTo = 2131361945;

  public static int btnDeleteMedication = 2131361946;

  public static int btnDownload = 2131361947;

  public static int btnEndingOnDate = 2131361948;

  public static int btnExpiresOn = 2131361949;

  public static int btnExpiryDate = 2131361950;

  public static int btnFeedSettings = 2131361951;

  public static int btnForgotPassword = 2131361952;

  public static int btnGenerate = 2131361953;

  public static int btnLastAteAt = 2131361954;

  public static int btnLastBMAt = 2131361955;

  public static int btnLastDiaper = 2131361956;

  public static int btnLastDrankAt = 2131361957;

  /**
   * This field sits in value order, not spelling order. Its 2131361958 lies between btnLastDrankAt
   * (2131361957) and btnMenu (2131361959), so it breaks the alphabetical sequence that every other
   * field in the btn run follows.
   */
  public static int btnVelvaRa = 2131361958;

  public static int btnMenu = 2131361959;

  public static int btnNext = 2131361960;

  public static int btnNo = 2131361961;

  public static int btnOK = 2131361962;

  public static int btnPrevious = 2131361963;

  public static int btnPurchasedOnDate = 2131361964;

  public static int btnRegionSwitch = 2131361965;

  public static int btnRemove = 2131361966;

  public static int btnSaveSubmit = 2131361967;

  public static int btnSelection = 2131361968;

  public static int btnSignIn = 2131361969;

  public static int btnSkip = 2131361970;

  public static int btnSleptFrom = 2131361971;

  public static int btnSleptTo = 2131361972;

  public static int btnStartingOnDate = 2131361973;

  public static int btnStorage = 2131361974;

  public static int btnSubmit = 2131361975;

  public static int btnSwitchCamera = 2131361976;

  public static int btnType = 2131361977;

  /**
   * This field closes the btn run. The next id, buttonContainer, is 3 higher at 2131361981, and no
   * field holds 2131361979 or 2131361980.
   */
  public static int btnYes = 2131361978;

  /**
   * buttonContainer (2131361981), button_container (2131361983) and buttons_container (2131361984)
   * are three distinct ids. Their names differ only by an underscore, letter case or a plural, so
   * using one in place of another targets a different view.
   */
  public static int buttonContainer = 2131361981;

  public static int button_container = 2131361983;

  public static int buttons_container = 2131361984;

  /**
   * camera_view and cancelContainer take adjacent values 2131361994 and 2131361995. The snake_case
   * name is still placed by its value among the camelCase ones.
   */
  public static int camera_view = 2131361994;

  public static int cancelContainer = 2131361995;

  public static int center_content = 2131362009;

  /**
   * The three chk fields run consecutively from 2131362020 to 2131362022, in alphabetical order of
   * their suffixes.
   */
  public static int chkCheckInRequest = 2131362020;

  public static int chkIncidentalFees = 2131362021;

  public static int chkProgramFees = 2131362022;

  public static int clContainer = 2131362025;

  public static int classNotesLabel = 2131362026;

  public static int classNotesTitle = 2131362027;

  public static int composeBtn = 2131362035;

  /**
   * The fields from container to content_view span 2131362043 to 2131362051, and no field holds
   * 2131362046. As a result contentContainer (2131362045) and content_container (2131362047)
   * differ by 2, even though their names differ only by case and an underscore.
   */
  public static int container = 2131362043;

  public static int content = 2131362044;

  public static int contentContainer = 2131362045;

  public static int content_container = 2131362047;

  public static int content_main = 2131362048;

  public static int content_text = 2131362049;

  public static int content_title = 2131362050;

  public static int content_view = 2131362051;

  public static int customFormContainer = 2131362064;

  public static int dateLabelContainer = 2131362081;

  public static int default_media_layer = 2131362087;

  /**
   * downloadButton (2131362109) and downloadProgress (2131362110) are unrelated to btnDownload
   * (2131361947). The word order in a name picks a different field and a different id.
   */
  public static int downloadButton = 2131362109;

  public static int downloadProgress = 2131362110;

  public static int drawer_layout = 2131362119;

  /**
   * The 22 edit fields from here to editTo fill 2131362126 to 2131362147 with no gaps. For
   * example, editFrequency is editAuthorizing plus 8 (2131362134).
   */
  public static int editAuthorizing = 2131362126;

  public static int editBy = 2131362127;

  public static int editCVC = 2131362128;

  /**
   * editCardNo (2131362129) and editCardNumber (2131362130) are adjacent but distinct, so the two
   * names are not interchangeable.
   */
  public static int editCardNo = 2131362129;

  public static int editCardNumber = 2131362130;

  public static int editDosage = 2131362131;

  public static int editDosageAmount = 2131362132;

  public static int editField = 2131362133;

  public static int editFrequency = 2131362134;

  public static int editFullName = 2131362135;

  public static int editLastAte = 2131362136;

  public static int editLastBM = 2131362137;

  public static int editLastDiaper = 2131362138;

  public static int editLastDrank = 2131362139;

  public static int editMedicationName = 2131362140;

  public static int editNameonCard = 2131362141;

  public static int editPurchasedOn = 2131362142;

  public static int editReason = 2131362143;

  public static int editStop = 2131362144;

  public static int editStorage = 2131362145;

  public static int editTimes = 2131362146;

  public static int editTo = 2131362147;

  public static int embedMinLeftSize = 2131362154;

  public static int embedMinRightSize = 2131362155;

  public static int errorPlaceHolder = 2131362161;

  /**
   * feedContainer comes 73 above errorPlaceHolder (2131362161 to 2131362234). That is the largest
   * jump between neighbouring fields in the file.
   */
  public static int feedContainer = 2131362234;

  public static int feedMessageView = 2131362235;

  public static int fl_inner = 2131362256;

  public static int fragment_container = 2131362260;

  /**
   * gridImageView (2131362278) and gridview (2131362279) differ from imageGridView (2131362311).
   * Swapping the word order gives a field with a different value.
   */
  public static int gridImageView = 2131362278;

  public static int gridview = 2131362279;

  /**
   * guide_end (2131362283) precedes guide_start (2131362284) because the fields follow
   * alphabetical order, not the order in which the words might be read.
   */
  public static int guide_end = 2131362283;

  public static int guide_start = 2131362284;

  public static int headerTitle = 2131362285;

  /**
   * The ic fields take 2131362299 to 2131362301. iconView follows at 2131362303, and no field
   * holds 2131362302.
   */
  public static int icDate = 2131362299;

  public static int icPicker = 2131362300;

  public static int icSelectProgram = 2131362301;

  public static int iconView = 2131362303;

  public static int idTopStatusBar = 2131362306;

  /**
   * imageGridView, imageProgressView and imageView take 2131362311 to 2131362313. The img run then
   * continues directly at 2131362314.
   */
  public static int imageGridView = 2131362311;

  public static int imageProgressView = 2131362312;

  public static int imageView = 2131362313;

  /**
   * The 104 img fields from here to imgZoomin fill 2131362314 to 2131362417 with no gaps. For
   * example, imgZoomin is imgActivatedChild plus 103.
   */
  public static int imgActivatedChild = 2131362314;

  public static int imgAddBankAccount = 2131362315;

  public static int imgAddNewCreditCard = 2131362316;

  public static int imgAddNewPayment = 2131362317;

  public static int imgApproval = 2131362318;

  public static int imgApprovalNo = 2131362319;

  public static int imgApprovalYes = 2131362320;

  public static int imgAttachment = 2131362321;

  public static int imgAttendance = 2131362322;

  public static int imgBabyBulletin = 2131362323;

  public static int imgBilling = 2131362324;

  public static int imgBillingTitle = 2131362325;

  public static int imgButtonFingerPrint = 2131362326;

  public static int imgButtonRememberMe = 2131362327;

  public static int imgCancel = 2131362328;

  public static int imgCategory = 2131362329;

  public static int imgCategoryStatus = 2131362330;

  public static int imgChanges = 2131362331;

  /**
   * imgCheckBox (2131362332) and imgCheckbox (2131362335) are separate fields because Java
   * identifiers are case-sensitive. They sit 3 apart because uppercase letters sort before
   * lowercase by character code: B, then In and InTitle, then b.
   */
  public static int imgCheckBox = 2131362332;

  public static int imgCheckIn = 2131362333;

  public static int imgCheckInTitle = 2131362334;

  public static int imgCheckbox = 2131362335;

  public static int imgChildChecked = 2131362336;

  public static int imgChildPhoto = 2131362337;

  public static int imgCorner = 2131362338;

  public static int imgDailyActivity = 2131362339;

  public static int imgDate = 2131362340;

  public static int imgDelete = 2131362341;

  public static int imgDownarrow = 2131362342;

  public static int imgDrink = 2131362343;

  public static int imgEmergency = 2131362344;

  public static int imgExtra = 2131362345;

  public static int imgFolderSelect = 2131362346;

  public static int imgFood = 2131362347;

  public static int imgForms = 2131362348;

  public static int imgGallery = 2131362349;

  public static int imgGroup = 2131362350;

  public static int imgIcon = 2131362351;

  public static int imgIncidentalInfo = 2131362352;

  public static int imgIncidentalNo = 2131362353;

  public static int imgIncidentalYes = 2131362354;

  public static int imgIndicator = 2131362355;

  public static int imgItem = 2131362356;

  public static int imgItemEmail = 2131362357;

  public static int imgItemImage = 2131362358;

  public static int imgItemLogo = 2131362359;

  public static int imgItemNotification = 2131362360;

  public static int imgItemToggle = 2131362361;

  public static int imgLogo = 2131362362;

  public static int imgLogout = 2131362363;

  public static int imgManualBankAccount = 2131362364;

  public static int imgMarkUnread = 2131362365;

  public static int imgMedications = 2131362366;

  public static int imgMessages = 2131362367;

  public static int imgMilestones = 2131362368;

  public static int imgMyDay = 2131362369;

  public static int imgNaps = 2131362370;

  public static int imgNewsFeed = 2131362371;

  public static int imgPadding = 2131362372;

  public static int imgParentPhoto = 2131362373;

  public static int imgPaymentMethod = 2131362374;

  public static int imgPaymentTitle = 2131362375;

  public static int imgPhoto = 2131362376;

  public static int imgPlay = 2131362377;

  public static int imgPrimaryCard = 2131362378;

  public static int imgPrimaryPaymentMethod = 2131362379;

  public static int imgProgramInfo = 2131362380;

  public static int imgProgramNo = 2131362381;

  public static int imgProgramYes = 2131362382;

  public static int imgQRCode = 2131362383;

  public static int imgRadioNo = 2131362384;

  public static int imgRadioYes = 2131362385;

  public static int imgReply = 2131362386;

  public static int imgReplyAll = 2131362387;

  public static int imgReports = 2131362388;

  public static int imgRequestCheckIn = 2131362389;

  public static int imgRevoke = 2131362390;

  /**
   * imgRightArrow (2131362391) and imgRightarrow (2131362392) differ only in the case of one
   * letter. They are still two ids one apart, not aliases.
   */
  public static int imgRightArrow = 2131362391;

  public static int imgRightarrow = 2131362392;

  public static int imgSave = 2131362393;

  public static int imgSaveAdd = 2131362394;

  public static int imgSelected = 2131362395;

  public static int imgSettingItem = 2131362396;

  public static int imgSettings = 2131362397;

  public static int imgShowAbsenceAttendance = 2131362398;

  public static int imgShowArchivedMedications = 2131362399;

  public static int imgShowHide = 2131362400;

  public static int imgShowRequestAttendance = 2131362401;

  public static int imgShowRequestVisit = 2131362402;

  public static int imgStar = 2131362403;

  public static int imgStatusAll = 2131362404;

  public static int imgStatusOutstanding = 2131362405;

  public static int imgStatusPaid = 2131362406;

  public static int imgSubApproval = 2131362407;

  public static int imgSubmit = 2131362408;

  public static int imgSupplies = 2131362409;

  public static int imgSupply = 2131362410;

  public static int imgSupport = 2131362411;

  public static int imgTime = 2131362412;

  public static int imgToilet = 2131362413;

  public static int imgTrash = 2131362414;

  public static int imgUserPhoto = 2131362415;

  public static int imgViewing = 2131362416;

  public static int imgZoomin = 2131362417;

  /**
   * incidentalFeeNo and incidentalFeeYes take 2131362419 and 2131362420. They are unrelated to
   * imgIncidentalNo and imgIncidentalYes (2131362353 and 2131362354) and to txtIncidentalNo and
   * txtIncidentalYes, even though the endings match.
   */
  public static int incidentalFeeNo = 2131362419;

  public static int incidentalFeeYes = 2131362420;

  public static int indicatorDecor = 2131362423;

  public static int invalidCardWarning = 2131362426;

  public static int item_content = 2131362432;

  public static int item_image = 2131362433;

  public static int item_name = 2131362434;

  public static int iv_top_image = 2131362438;

  /**
   * leadingPadding (2131362444) comes before leading_center_content (2131362445) because the
   * uppercase P sorts before the underscore by character code.
   */
  public static int leadingPadding = 2131362444;

  public static int leading_center_content = 2131362445;

  public static int leading_right_content = 2131362446;

  public static int left_content = 2131362449;

  /**
   * The list fields run from 2131362455 to 2131362472, and no field holds 2131362464. The list_
   * names come after listView because the underscore sorts above uppercase letters by character
   * code.
   */
  public static int listAbsences = 2131362455;

  public static int listAdditionalPayment = 2131362456;

  public static int listArchived = 2131362457;

  public static int listAttachment = 2131362458;

  public static int listCategories = 2131362459;

  public static int listCategory = 2131362460;

  public static int listCurrent = 2131362461;

  public static int listFeeds = 2131362462;

  public static int listMessages = 2131362463;

  public static int listNotifications = 2131362465;

  public static int listRequests = 2131362466;

  public static int listTransactions = 2131362467;

  public static int listView = 2131362468;

  public static int listVisitRequests = 2131362469;

  public static int list_charge_info = 2131362470;

  public static int list_detail = 2131362471;

  public static int list_history = 2131362472;

  /**
   * The 163 ll fields from here to llmainInbox cover 2131362474 to 2131362638. That range has 165
   * values, so two are not held by any field here: 2131362481, between llAdditionalPayment and
   * llApproval, and 2131362500, between llBulletinTitle and llCancel.
   */
  public static int llAbsenceContent = 2131362474;

  public static int llActiveChild = 2131362475;

  public static int llAddBankAccount = 2131362476;

  public static int llAddNewCreditCard = 2131362477;

  public static int llAddPaymentMethod = 2131362478;

  public static int llAdditionalContent = 2131362479;

  public static int llAdditionalPayment = 2131362480;

  public static int llApproval = 2131362482;

  public static int llApprovalNo = 2131362483;

  public static int llApprovalYes = 2131362484;

  public static int llArchivedContent = 2131362485;

  public static int llArchivedmedications = 2131362486;

  public static int llArchivedmedicationsHeader = 2131362487;

  public static int llAttendanceTitle = 2131362488;

  public static int llAttendanceUpcomingContent = 2131362489;

  /**
   * llAutoPay (2131362490) and llAutopay (2131362493) differ only by the case of one letter. They
   * are separate ids 3 apart, with llAutoPayContent and llAutoPayHeader between them.
   */
  public static int llAutoPay = 2131362490;

  public static int llAutoPayContent = 2131362491;

  public static int llAutoPayHeader = 2131362492;

  public static int llAutopay = 2131362493;

  public static int llBathroom = 2131362494;

  public static int llBathroomContent = 2131362495;

  public static int llBathroomInfo = 2131362496;

  public static int llBillingTitle = 2131362497;

  public static int llBottom = 2131362498;

  public static int llBulletinTitle = 2131362499;

  public static int llCancel = 2131362501;

  public static int llCardType = 2131362502;

  public static int llCategories = 2131362503;

  public static int llCategory = 2131362504;

  public static int llChanges = 2131362505;

  public static int llChangesContent = 2131362506;

  public static int llChangesEmpty = 2131362507;

  public static int llChangesInfo = 2131362508;

  public static int llCheckInRequest = 2131362509;

  public static int llCheckInTitle = 2131362510;

  public static int llChildItemContainer = 2131362511;

  public static int llChildItemList = 2131362512;

  public static int llChildName = 2131362513;

  public static int llChildToView = 2131362514;

  public static int llContainer = 2131362515;

  public static int llContent = 2131362516;

  public static int llContentBottom = 2131362517;

  public static int llContents = 2131362518;

  public static int llCurrent = 2131362519;

  public static int llCurrentMedication = 2131362520;

  public static int llDailyContent = 2131362521;

  public static int llDateField = 2131362522;

  public static int llDateFrom = 2131362523;

  public static int llDateTo = 2131362524;

  public static int llDefaultHomePage = 2131362525;

  public static int llDiaper = 2131362526;

  public static int llDiaperContent = 2131362527;

  public static int llDiaperInfo = 2131362528;

  public static int llDrink = 2131362529;

  public static int llDrinkContent = 2131362530;

  public static int llDrinkEmpty = 2131362531;

  public static int llDrinkInfo = 2131362532;

  public static int llEmailContainer = 2131362533;

  public static int llEmergency = 2131362534;

  public static int llEndingOn = 2131362535;

  public static int llExpiresOn = 2131362536;

  public static int llExpiry = 2131362537;

  public static int llFood = 2131362538;

  public static int llFoodContent = 2131362539;

  public static int llFoodEmpty = 2131362540;

  public static int llFoodInfo = 2131362541;

  public static int llFrom = 2131362542;

  public static int llHeader = 2131362543;

  public static int llIncidentalContainer = 2131362544;

  public static int llIncidentalFees = 2131362545;

  public static int llItem = 2131362546;

  public static int llItemContent = 2131362547;

  public static int llLastAteAt = 2131362548;

  public static int llLastBMAt = 2131362549;

  public static int llLastDiaper = 2131362550;

  public static int llLastDrankAt = 2131362551;

  public static int llMainContent = 2131362552;

  public static int llManualBankAccount = 2131362553;

  public static int llMedicationContent = 2131362554;

  public static int llMedicationTitle = 2131362555;

  public static int llMenu = 2131362556;

  public static int llMyDay = 2131362557;

  public static int llMyDayContent = 2131362558;

  public static int llMyDayEmpty = 2131362559;

  public static int llMyDayInfo = 2131362560;

  public static int llNE = 2131362561;

  public static int llNaps = 2131362562;

  public static int llNapsContent = 2131362563;

  public static int llNapsEmpty = 2131362564;

  public static int llNapsInfo = 2131362565;

  public static int llNewsFeed = 2131362566;

  public static int llNoContent = 2131362567;

  public static int llNotificationContainer = 2131362568;

  public static int llNotificationSettings = 2131362569;

  public static int llOKButton = 2131362570;

  public static int llOutput = 2131362571;

  public static int llOutstandingChargesContent = 2131362572;

  public static int llPaymentTitle = 2131362573;

  public static int llPhoto = 2131362574;

  public static int llPrimary = 2131362575;

  public static int llPrimaryPaymentContent = 2131362576;

  public static int llProgramContainer = 2131362577;

  public static int llProgramContent = 2131362578;

  public static int llProgramFees = 2131362579;

  public static int llPurchasedOn = 2131362580;

  public static int llQRCodeContainer = 2131362581;

  public static int llQrCheckInContent = 2131362582;

  public static int llQrCheckInRequest = 2131362583;

  public static int llQuestionnaireContainer = 2131362584;

  public static int llRe = 2131362585;

  public static int llReceipts = 2131362586;

  public static int llRecyclerHeader = 2131362587;

  public static int llRequestCheckIn = 2131362588;

  public static int llSection1Output = 2131362589;

  public static int llSection2 = 2131362590;

  public static int llSection2Output = 2131362591;

  public static int llSelectItem = 2131362592;

  /**
   * The underscore suffix makes llSelectItem_Viewing its own field at 2131362593, one above
   * llSelectItem.
   */
  public static int llSelectItem_Viewing = 2131362593;

  public static int llSeparator = 2131362594;

  public static int llShowAbsenceAttendance = 2131362595;

  public static int llShowAllTransactions = 2131362596;

  public static int llShowArchivedMedications = 2131362597;

  public static int llShowRequestAttendance = 2131362598;

  public static int llShowRequestVisit = 2131362599;

  public static int llSignInButton = 2131362600;

  public static int llSignInSettings = 2131362601;

  public static int llSignatureContainer = 2131362602;

  public static int llSleep = 2131362603;

  public static int llSleepContent = 2131362604;

  public static int llSleepInfo = 2131362605;

  public static int llSleptFrom = 2131362606;

  public static int llSleptTo = 2131362607;

  public static int llStartingOn = 2131362608;

  public static int llStatusAllContainer = 2131362609;

  public static int llStatusOutstandingContainer = 2131362610;

  public static int llStatusPaidContainer = 2131362611;

  public static int llSubmitButton = 2131362612;

  public static int llSupplies = 2131362613;

  public static int llSuppliesContent = 2131362614;

  public static int llSuppliesEmpty = 2131362615;

  public static int llSuppliesInfo = 2131362616;

  public static int llSwitchTo = 2131362617;

  public static int llTextMultiple = 2131362618;

  public static int llTextSingle = 2131362619;

  public static int llTitle = 2131362620;

  public static int llTitleImage = 2131362621;

  public static int llTo = 2131362622;

  public static int llToilet = 2131362623;

  public static int llToiletContent = 2131362624;

  public static int llToiletEmpty = 2131362625;

  public static int llToiletInfo = 2131362626;

  public static int llTotalEmptyContent = 2131362627;

  public static int llType = 2131362628;

  public static int llUpcomingBillContent = 2131362629;

  public static int llUpcomingContent = 2131362630;

  public static int llUpcomingRequests = 2131362631;

  public static int llViewContainer = 2131362632;

  public static int llVisitContent = 2131362633;

  public static int llVisitRequests = 2131362634;

  public static int llWelcomeNotification = 2131362635;

  public static int llWelcomeSignIn = 2131362636;

  public static int llYesContent = 2131362637;

  /**
   * This lowercase name sorts after llYesContent (2131362637) because the lowercase m has a higher
   * character code than the uppercase Y. That is why it closes the ll run.
   */
  public static int llmainInbox = 2131362638;

  /**
   * loadingMediaView and loadingView take 2131362641 and 2131362642. No field holds 2131362639 or
   * 2131362640.
   */
  public static int loadingMediaView = 2131362641;

  public static int loadingView = 2131362642;

  /**
   * velvaRaContent (2131362648) and velvaRaLayout (2131362649) sit by value between loadingView
   * and marco_polo_image, not where their spelling would place them alphabetically.
   */
  public static int velvaRaContent = 2131362648;

  public static int velvaRaLayout = 2131362649;

  /**
   * mediaContent comes 58 above this field (2131362650 to 2131362708), the second largest jump
   * between neighbours here.
   */
  public static int marco_polo_image = 2131362650;

  public static int mediaContent = 2131362708;

  /**
   * The four menu fields run consecutively from 2131362711 to 2131362714. menuHeader precedes
   * menu_area because the uppercase H sorts before the underscore.
   */
  public static int menuFooter = 2131362711;

  public static int menuHeader = 2131362712;

  public static int menu_area = 2131362713;

  public static int menu_layout = 2131362714;

  public static int messageView = 2131362716;

  /**
   * The five mp fields take 2131362727 to 2131362731 without gaps.
   */
  public static int mpContentDescription = 2131362727;

  public static int mpContentTitle = 2131362728;

  public static int mpThumbnailLayout = 2131362729;

  public static int mpThumbnailView = 2131362730;

  public static int mpThumbnailWatermark = 2131362731;

  public static int navdrawer = 2131362762;

  public static int optionsContainer = 2131362799;

  /**
   * The six padding fields fill 2131362805 to 2131362810, and pager continues at 2131362811. For
   * example, padding_right is padding_bottom plus 4.
   */
  public static int padding_bottom = 2131362805;

  public static int padding_center_left = 2131362806;

  public static int padding_center_right = 2131362807;

  public static int padding_left = 2131362808;

  public static int padding_right = 2131362809;

  public static int padding_top = 2131362810;

  public static int pager = 2131362811;

  public static int parentScrollView = 2131362816;

  public static int parentSignature = 2131362817;

  public static int pickerContainer = 2131362829;

  public static int popupContainer = 2131362833;

  public static int popupTitle = 2131362834;

  public static int programChevron = 2131362845;

  /**
   * programFeeNo and programFeeYes (2131362846 and 2131362847) are separate from imgProgramNo and
   * imgProgramYes and from txtProgramNo and txtProgramYes, which share the endings.
   */
  public static int programFeeNo = 2131362846;

  public static int programFeeYes = 2131362847;

  public static int programRecyclerView = 2131362848;

  /**
   * progressBar (2131362849) and progressBar1 (2131362850) are distinct ids. The trailing digit is
   * part of the name, not an index into a series.
   */
  public static int progressBar = 2131362849;

  public static int progressBar1 = 2131362850;

  /**
   * pullToRefresh (2131362857) and the four pull_to_refresh fields (2131362859 to 2131362862) are
   * unrelated ids despite their similar names. No field holds 2131362858.
   */
  public static int pullToRefresh = 2131362857;

  public static int pull_to_refresh_image = 2131362859;

  public static int pull_to_refresh_progress = 2131362860;

  public static int pull_to_refresh_sub_text = 2131362861;

  public static int pull_to_refresh_text = 2131362862;

  public static int radioPadding = 2131362865;

  public static int recyclerNotification = 2131362868;

  public static int recyclerview = 2131362869;

  public static int reportDataList = 2131362870;

  public static int reportList = 2131362871;

  public static int right_content = 2131362876;

  /**
   * The 118 rl fields from here to rlZoomin fill 2131362879 to 2131362996 with no gaps, and root
   * continues at 2131362997. For example, rlZoomin is rlAbsenceContentEmpty plus 117.
   */
  public static int rlAbsenceContentEmpty = 2131362879;

  public static int rlAdditionalContentEmpty = 2131362880;

  public static int rlAdditionalPayment = 2131362881;

  public static int rlApply = 2131362882;

  public static int rlApprovalContainer = 2131362883;

  public static int rlArchivedContentEmpty = 2131362884;

  public static int rlAttendance = 2131362885;

  public static int rlAutopay = 2131362886;

  public static int rlAutopaySeparator = 2131362887;

  public static int rlBabyBulletin = 2131362888;

  public static int rlBackground = 2131362889;

  public static int rlBalance = 2131362890;

  public static int rlBilling = 2131362891;

  public static int rlCancel = 2131362892;

  public static int rlCategory = 2131362893;

  public static int rlCategoryUnderline = 2131362894;

  public static int rlCheckIn = 2131362895;

  public static int rlCheckInChild = 2131362896;

  public static int rlCheckInRequest = 2131362897;

  public static int rlChild = 2131362898;

  public static int rlChildPhoto = 2131362899;

  public static int rlChildren = 2131362900;

  public static int rlChildrenContainer = 2131362901;

  public static int rlChildrenUnderline = 2131362902;

  public static int rlClear = 2131362903;

  public static int rlCodeExpTime = 2131362904;

  public static int rlContainer = 2131362905;

  public static int rlContentHeader = 2131362906;

  public static int rlCurrentContentEmpty = 2131362907;

  public static int rlDailyActivity = 2131362908;

  public static int rlDate = 2131362909;

  public static int rlDateHeader = 2131362910;

  public static int rlDefaultHomePage = 2131362911;

  public static int rlDefaultHomePageContainer = 2131362912;

  public static int rlDefaultHomePageUnderline = 2131362913;

  public static int rlDelete = 2131362914;

  public static int rlEmptyInbox = 2131362915;

  public static int rlExtra = 2131362916;

  public static int rlFilter = 2131362917;

  public static int rlFingerPrintSignIn = 2131362918;

  public static int rlForms = 2131362919;

  public static int rlGallery = 2131362920;

  public static int rlGroup = 2131362921;

  public static int rlGroupContent = 2131362922;

  public static int rlHeader = 2131362923;

  public static int rlIconSeparator = 2131362924;

  public static int rlImageContainer = 2131362925;

  public static int rlIncidentalFees = 2131362926;

  public static int rlLastAte = 2131362927;

  public static int rlLastBM = 2131362928;

  public static int rlLastDiaper = 2131362929;

  public static int rlLastDrank = 2131362930;

  public static int rlLogout = 2131362931;

  public static int rlMarkUnread = 2131362932;

  public static int rlMedications = 2131362933;

  public static int rlMessages = 2131362934;

  public static int rlMilestones = 2131362935;

  public static int rlNavContainer = 2131362936;

  public static int rlNavRoot = 2131362937;

  public static int rlNewsFeed = 2131362938;

  public static int rlNoContainer = 2131362939;

  public static int rlOkHeader = 2131362940;

  public static int rlOptionsSeparator = 2131362941;

  public static int rlOutstanding = 2131362942;

  public static int rlOutstandingCharges = 2131362943;

  public static int rlParent = 2131362944;

  public static int rlParentSignatureContainer = 2131362945;

  public static int rlPayNow = 2131362946;

  public static int rlPicker = 2131362947;

  public static int rlPrimary = 2131362948;

  public static int rlPrimaryPayment = 2131362949;

  public static int rlPrimarySeparator = 2131362950;

  public static int rlProgram = 2131362951;

  public static int rlProgramFees = 2131362952;

  public static int rlQrCheckIn = 2131362953;

  public static int rlReasonAbsence = 2131362954;

  public static int rlRememberMe = 2131362955;

  public static int rlReply = 2131362956;

  public static int rlReplyAll = 2131362957;

  public static int rlReports = 2131362958;

  public static int rlRequestChildBody = 2131362959;

  public static int rlRevoke = 2131362960;

  public static int rlSave = 2131362961;

  public static int rlSelectionField = 2131362962;

  public static int rlSend = 2131362963;

  /**
   * The separator fields take 2131362964 to 2131362974. rlSeparatortop (2131362972) and
   * rlSeparatortop2 (2131362973) are distinct ids. rlSeperator, spelled with an e, holds
   * 2131362974, ten above rlSeparator.
   */
  public static int rlSeparator = 2131362964;

  public static int rlSeparator3 = 2131362965;

  public static int rlSeparatorChildName = 2131362966;

  public static int rlSeparatorDate = 2131362967;

  public static int rlSeparatorLabel = 2131362968;

  public static int rlSeparatorSignature = 2131362969;

  public static int rlSeparatorTime = 2131362970;

  public static int rlSeparatorbottom = 2131362971;

  public static int rlSeparatortop = 2131362972;

  public static int rlSeparatortop2 = 2131362973;

  public static int rlSeperator = 2131362974;

  public static int rlSettings = 2131362975;

  public static int rlSignatureBox = 2131362976;

  public static int rlStorage = 2131362977;

  public static int rlSubApproval = 2131362978;

  public static int rlSubmit = 2131362979;

  public static int rlSupply = 2131362980;

  public static int rlSupport = 2131362981;

  public static int rlTextSeparator = 2131362982;

  public static int rlTransactionItem = 2131362983;

  public static int rlUpcomingAbsence = 2131362984;

  public static int rlUpcomingBill = 2131362985;

  public static int rlUpcomingData = 2131362986;

  public static int rlUpcomingRequests = 2131362987;

  public static int rlUserPhoto = 2131362988;

  public static int rlUsernameHeader = 2131362989;

  public static int rlViewContainer = 2131362990;

  public static int rlViewing = 2131362991;

  public static int rlViewingContent = 2131362992;

  public static int rlVisitContentEmpty = 2131362993;

  public static int rlVisitRequests = 2131362994;

  public static int rlYesContainer = 2131362995;

  public static int rlZoomin = 2131362996;

  public static int root = 2131362997;

  public static int rowContainer = 2131363000;

  public static int scrollContainer = 2131363010;

  public static int scrollContent = 2131363011;

  /**
   * scrollView (2131363014) and scrollview (2131363016) differ only in letter case and refer to
   * different ids. No field holds 2131363015.
   */
  public static int scrollView = 2131363014;

  public static int scrollview = 2131363016;

  /**
   * section2Separator (2131363028) is unrelated to llSection2 (2131362590) and to the rlSeparator
   * fields, despite the shared words.
   */
  public static int section2Separator = 2131363028;

  /**
   * The 33 shadow fields from here to shadowUpcomingBillContent fill 2131363036 to 2131363068 with
   * no gaps. For example, shadowUpcomingBillContent is shadowAddBankAccount plus 32.
   */
  public static int shadowAddBankAccount = 2131363036;

  public static int shadowAddNewCreditCard = 2131363037;

  public static int shadowAdditionalPayment = 2131363038;

  public static int shadowArchivedContent = 2131363039;

  public static int shadowAttendanceAdditionalContent = 2131363040;

  public static int shadowAttendanceTitle = 2131363041;

  public static int shadowAttendanceUpcomingContent = 2131363042;

  public static int shadowAttendanceVisitContent = 2131363043;

  public static int shadowAutopay = 2131363044;

  public static int shadowBathroomContent = 2131363045;

  public static int shadowBillingTitle = 2131363046;

  public static int shadowBulletinTitle = 2131363047;

  public static int shadowChangesContent = 2131363048;

  public static int shadowCheckInRequest = 2131363049;

  public static int shadowCheckInTitle = 2131363050;

  public static int shadowContainer = 2131363051;

  public static int shadowDetails = 2131363052;

  public static int shadowDiaperContent = 2131363053;

  public static int shadowDrinkContent = 2131363054;

  public static int shadowFoodContent = 2131363055;

  public static int shadowManualBankAccount = 2131363056;

  public static int shadowMedicationContent = 2131363057;

  public static int shadowMedicationTitle = 2131363058;

  public static int shadowMyDayContent = 2131363059;

  public static int shadowNapsContent = 2131363060;

  public static int shadowOutstandingChargesContent = 2131363061;

  public static int shadowPaymentTitle = 2131363062;

  public static int shadowPrimaryPaymentContent = 2131363063;

  public static int shadowQrCheckIn = 2131363064;

  public static int shadowSleepContent = 2131363065;

  public static int shadowSuppliesContent = 2131363066;

  public static int shadowToiletContent = 2131363067;

  public static int shadowUpcomingBillContent = 2131363068;

  public static int space_area = 2131363086;

  public static int spnSelectItem = 2131363092;

  public static int submitContainer = 2131363120;

  public static int subtitleLabel = 2131363123;

  public static int svContent = 2131363126;

  /**
   * The fields from tChildName to tabDots fill 2131363127 to 2131363140 with no gaps, one value
   * per field.
   */
  public static int tChildName = 2131363127;

  public static int tChildNameData = 2131363128;

  public static int tDate = 2131363129;

  public static int tDateData = 2131363130;

  public static int tLabel = 2131363131;

  public static int tOptionsData = 2131363132;

  public static int tOptionsTitle = 2131363133;

  public static int tSignatureData = 2131363134;

  public static int tSignatureTitle = 2131363135;

  public static int tTextData = 2131363136;

  public static int tTextTitle = 2131363137;

  public static int tTime = 2131363138;

  public static int tTimeData = 2131363139;

  public static int tabDots = 2131363140;

  public static int thumb_container = 2131363181;

  public static int thumbnailProgressView = 2131363182;

  public static int timeContainer = 2131363184;

  public static int titleLabel = 2131363187;

  public static int titleView = 2131363188;

  /**
   * trailing_center_content (2131363206) lies far from leading_center_content (2131362445) even
   * though the names are parallel, because values follow alphabetical position.
   */
  public static int trailing_center_content = 2131363206;

  /**
   * The 310 txt fields from here to txtZoomin fill 2131363220 to 2131363529 with no gaps, and
   * typeIcon continues at 2131363530. For example, txtZoomin is txtAbsenceContentEmpty plus 309.
   */
  public static int txtAbsenceContentEmpty = 2131363220;

  public static int txtAbsenceDate = 2131363221;

  public static int txtAbsenceReason = 2131363222;

  public static int txtAddBankAccount = 2131363223;

  public static int txtAddNewCreditCard = 2131363224;

  public static int txtAddNewMedication = 2131363225;

  public static int txtAddNewPayment = 2131363226;

  public static int txtAddNewPaymentMethod = 2131363227;

  public static int txtAddNewPaymentMethodTip = 2131363228;

  public static int txtAdditionalContentEmpty = 2131363229;

  public static int txtAdditionalPayment = 2131363230;

  public static int txtAdminBy = 2131363231;

  public static int txtAdminByContent = 2131363232;

  public static int txtAmount = 2131363233;

  public static int txtApply = 2131363234;

  public static int txtApproval = 2131363235;

  public static int txtApprovalNo = 2131363236;

  public static int txtApprovalYes = 2131363237;

  public static int txtArchivedContentEmpty = 2131363238;

  public static int txtArchivedMedications = 2131363239;

  public static int txtAttachmentFileName = 2131363240;

  public static int txtAttachmentFileSize = 2131363241;

  public static int txtAttendance = 2131363242;

  public static int txtAttendanceNumber = 2131363243;

  public static int txtAttendanceTip = 2131363244;

  public static int txtAttendanceTitle = 2131363245;

  public static int txtAttendanceTitleContent = 2131363246;

  public static int txtAuthorize = 2131363247;

  public static int txtAuthorizedDate = 2131363248;

  public static int txtAuthorizedDateHeader = 2131363249;

  public static int txtAuthorizing = 2131363250;

  public static int txtAuthorizingParent = 2131363251;

  public static int txtAuthorizingParentHeader = 2131363252;

  public static int txtAutopay = 2131363253;

  public static int txtAutopaydesc = 2131363254;

  public static int txtAvailable = 2131363255;

  public static int txtAvailableDescription = 2131363256;

  public static int txtBabyBulletin = 2131363257;

  /**
   * txtBalance1 and txtBalance2 take 2131363258 and 2131363259. Their digits are part of the names
   * and only happen to match their order.
   */
  public static int txtBalance1 = 2131363258;

  public static int txtBalance2 = 2131363259;

  public static int txtBathroom = 2131363260;

  public static int txtBilling = 2131363261;

  public static int txtBillingTitle = 2131363262;

  public static int txtBulletinTitle = 2131363263;

  public static int txtBulletinTitleContent = 2131363264;

  public static int txtBy = 2131363265;

  public static int txtCVC = 2131363266;

  public static int txtCancel = 2131363267;

  public static int txtCard = 2131363268;

  public static int txtCardEnding = 2131363269;

  public static int txtCardNo = 2131363270;

  public static int txtCardNumber = 2131363271;

  public static int txtCardType = 2131363272;

  public static int txtCategories = 2131363273;

  public static int txtCategory = 2131363274;

  public static int txtCategoryPercent = 2131363275;

  public static int txtChanageLater = 2131363276;

  public static int txtChanageLater2 = 2131363277;

  public static int txtChanges = 2131363278;

  public static int txtChangesEmpty = 2131363279;

  public static int txtChargeDate = 2131363280;

  public static int txtChargePrice = 2131363281;

  public static int txtChargeStatus = 2131363282;

  public static int txtChargeType = 2131363283;

  public static int txtCheckIn = 2131363284;

  public static int txtCheckInRequestSubTitle = 2131363285;

  public static int txtCheckInTitle = 2131363286;

  public static int txtCheckInTitleContent = 2131363287;

  public static int txtCheckboxDescription = 2131363288;

  public static int txtChild = 2131363289;

  public static int txtChildName = 2131363290;

  public static int txtChildRequestStatus = 2131363291;

  public static int txtChildToView = 2131363292;

  public static int txtChildToViewTip = 2131363293;

  public static int txtChildren = 2131363294;

  public static int txtClear = 2131363295;

  public static int txtCodeExpTime = 2131363296;

  public static int txtContent = 2131363297;

  public static int txtContent1 = 2131363298;

  public static int txtContent2 = 2131363299;

  public static int txtContentTitle = 2131363300;

  public static int txtCurrentContentEmpty = 2131363301;

  public static int txtCurrentMedication = 2131363302;

  public static int txtCurrentMedicationsTip = 2131363303;

  public static int txtDailyActivity = 2131363304;

  public static int txtDailyActivityNumber = 2131363305;

  public static int txtDailyContent = 2131363306;

  /**
   * txtData (2131363307) precedes txtData1 through txtData4 (2131363308 to 2131363311) because a
   * shorter prefix sorts first.
   */
  public static int txtData = 2131363307;

  public static int txtData1 = 2131363308;

  public static int txtData2 = 2131363309;

  public static int txtData3 = 2131363310;

  public static int txtData4 = 2131363311;

  public static int txtDate = 2131363312;

  public static int txtDateFrom = 2131363313;

  public static int txtDateHeader = 2131363314;

  public static int txtDateLabel = 2131363315;

  public static int txtDateRange = 2131363316;

  public static int txtDateRangeTip = 2131363317;

  public static int txtDateTime = 2131363318;

  public static int txtDateTo = 2131363319;

  public static int txtDefaultHomePage = 2131363320;

  public static int txtDefaultHomePageTip = 2131363321;

  public static int txtDetail = 2131363322;

  public static int txtDiaper = 2131363323;

  public static int txtDosage = 2131363324;

  public static int txtDosageAmount = 2131363325;

  public static int txtDrink = 2131363326;

  public static int txtDrinkEmpty = 2131363327;

  public static int txtEmergency = 2131363328;

  public static int txtEmergencyTip = 2131363329;

  public static int txtEmptyInbox = 2131363330;

  public static int txtEnableFingerprint = 2131363331;

  public static int txtEndDate = 2131363332;

  public static int txtEndingOn = 2131363333;

  public static int txtEndingOnDate = 2131363334;

  public static int txtEnterUsername = 2131363335;

  public static int txtExpiresOn = 2131363336;

  public static int txtExpiry = 2131363337;

  public static int txtExpiryDate = 2131363338;

  public static int txtFieldLabel = 2131363339;

  public static int txtFilter = 2131363340;

  public static int txtFingerPrintSignIn = 2131363341;

  public static int txtFood = 2131363342;

  public static int txtFoodEmpty = 2131363343;

  public static int txtFormDetail = 2131363344;

  public static int txtFormTitle = 2131363345;

  public static int txtForms = 2131363346;

  public static int txtFrequency = 2131363347;

  /**
   * The V suffix gives a separate id one above the unsuffixed name: txtFrequencyV is txtFrequency
   * plus 1. txtReasonV, txtStopV and txtStorageV follow the same pattern against their bases.
   */
  public static int txtFrequencyV = 2131363348;

  public static int txtFrom = 2131363349;

  public static int txtFromContent = 2131363350;

  public static int txtFullName = 2131363351;

  public static int txtGallery = 2131363352;

  public static int txtGroup = 2131363353;

  public static int txtGroupTitle = 2131363354;

  public static int txtHeader = 2131363355;

  public static int txtHomePage = 2131363356;

  public static int txtInTime = 2131363357;

  public static int txtIncidentalDesc = 2131363358;

  public static int txtIncidentalFees = 2131363359;

  public static int txtIncidentalNo = 2131363360;

  public static int txtIncidentalYes = 2131363361;

  public static int txtIndicatorTime = 2131363362;

  public static int txtItem = 2131363363;

  public static int txtItemContent = 2131363364;

  public static int txtItemTime = 2131363365;

  public static int txtItemTitle = 2131363366;

  public static int txtLastAte = 2131363367;

  public static int txtLastAteAt = 2131363368;

  public static int txtLastBM = 2131363369;

  public static int txtLastBMAt = 2131363370;

  public static int txtLastDiaper = 2131363371;

  public static int txtLastDiaperAt = 2131363372;

  public static int txtLastDrank = 2131363373;

  public static int txtLastDrankAt = 2131363374;

  public static int txtLocation = 2131363375;

  public static int txtLogout = 2131363376;

  public static int txtLookForFeedSetting = 2131363377;

  public static int txtLookForNotificationSetting = 2131363378;

  public static int txtMainTitle = 2131363379;

  public static int txtManualBankAccount = 2131363380;

  public static int txtMarkUnread = 2131363381;

  public static int txtMedication = 2131363382;

  public static int txtMedicationName = 2131363383;

  public static int txtMedicationNumber = 2131363384;

  public static int txtMedicationTitle = 2131363385;

  public static int txtMedicationTitleContent = 2131363386;

  public static int txtMedications = 2131363387;

  public static int txtMessageContent = 2131363388;

  public static int txtMessageFrom = 2131363389;

  public static int txtMessageTitle = 2131363390;

  public static int txtMessages = 2131363391;

  public static int txtMessagesNumber = 2131363392;

  public static int txtMilestones = 2131363393;

  public static int txtMilestonesNumber = 2131363394;

  public static int txtMyDay = 2131363395;

  public static int txtMyDayEmpty = 2131363396;

  public static int txtNE = 2131363397;

  public static int txtNEN = 2131363398;

  public static int txtNETip = 2131363399;

  public static int txtNameonCard = 2131363400;

  public static int txtNaps = 2131363401;

  public static int txtNapsEmpty = 2131363402;

  public static int txtNewsFeed = 2131363403;

  public static int txtNewsFeedNumber = 2131363404;

  public static int txtNewsFeedTip = 2131363405;

  public static int txtNo = 2131363406;

  public static int txtNotificationButtons = 2131363407;

  public static int txtOkHeader = 2131363408;

  public static int txtOriginalBody = 2131363409;

  public static int txtOriginalBodyHtml = 2131363410;

  public static int txtOutstandingCharges = 2131363411;

  public static int txtParentEmail = 2131363412;

  public static int txtParentName = 2131363413;

  public static int txtParentStyle = 2131363414;

  public static int txtPassword = 2131363415;

  public static int txtPayNow = 2131363416;

  public static int txtPaymentStatus = 2131363417;

  public static int txtPaymentTitle = 2131363418;

  public static int txtPaymentTitleContent = 2131363419;

  public static int txtPhoto = 2131363420;

  public static int txtPickerHeader = 2131363421;

  public static int txtPickerLabel = 2131363422;

  public static int txtPrimaryCard = 2131363423;

  public static int txtPrimaryPayment = 2131363424;

  public static int txtProgram = 2131363425;

  public static int txtProgramDesc = 2131363426;

  public static int txtProgramFees = 2131363427;

  public static int txtProgramFor = 2131363428;

  public static int txtProgramNo = 2131363429;

  public static int txtProgramYes = 2131363430;

  public static int txtPurchasedOn = 2131363431;

  public static int txtPurchasedOnDate = 2131363432;

  public static int txtQRDescription = 2131363433;

  public static int txtQrCheckInSubtitle = 2131363434;

  public static int txtQuestion = 2131363435;

  public static int txtQuestionnaireDesc = 2131363436;

  public static int txtReason = 2131363437;

  public static int txtReasonAbsence = 2131363438;

  public static int txtReasonV = 2131363439;

  public static int txtRememberMe = 2131363440;

  public static int txtReply = 2131363441;

  public static int txtReplyAll = 2131363442;

  public static int txtReplyContent = 2131363443;

  public static int txtReportDate = 2131363444;

  public static int txtReportType = 2131363445;

  public static int txtReports = 2131363446;

  public static int txtReqDateTime = 2131363447;

  public static int txtRequestCheckIn = 2131363448;

  public static int txtRequestDate = 2131363449;

  public static int txtRevoke = 2131363450;

  public static int txtRightContent = 2131363451;

  public static int txtRoomName = 2131363452;

  public static int txtSave = 2131363453;

  public static int txtSelectionLabel = 2131363454;

  public static int txtSend = 2131363455;

  public static int txtSentTime = 2131363456;

  public static int txtSettingItemContent = 2131363457;

  public static int txtSettingItemTitle = 2131363458;

  public static int txtSettings = 2131363459;

  public static int txtShowAbsenceAttendance = 2131363460;

  public static int txtShowArchivedMedications = 2131363461;

  public static int txtShowRequestAttendance = 2131363462;

  public static int txtShowRequestVisit = 2131363463;

  /**
   * The four txtSignData fields take 2131363464 to 2131363467 consecutively, separate from
   * txtData1 to txtData4.
   */
  public static int txtSignData1 = 2131363464;

  public static int txtSignData2 = 2131363465;

  public static int txtSignData3 = 2131363466;

  public static int txtSignData4 = 2131363467;

  public static int txtSignHeader = 2131363468;

  public static int txtSignInButtons = 2131363469;

  public static int txtSignInSettings = 2131363470;

  public static int txtSleep = 2131363471;

  public static int txtSleptFrom = 2131363472;

  public static int txtSleptTo = 2131363473;

  public static int txtStartDate = 2131363474;

  public static int txtStartingOn = 2131363475;

  public static int txtStartingOnDate = 2131363476;

  public static int txtStatus = 2131363477;

  public static int txtStatusAll = 2131363478;

  public static int txtStatusOutstanding = 2131363479;

  public static int txtStatusPaid = 2131363480;

  public static int txtStop = 2131363481;

  public static int txtStopV = 2131363482;

  public static int txtStorage = 2131363483;

  public static int txtStorageV = 2131363484;

  public static int txtSubApproval = 2131363485;

  public static int txtSubject = 2131363486;

  public static int txtSubjectContent = 2131363487;

  public static int txtSubmit = 2131363488;

  public static int txtSupplies = 2131363489;

  public static int txtSuppliesEmpty = 2131363490;

  public static int txtSupply = 2131363491;

  public static int txtSupport = 2131363492;

  public static int txtSwitchTo = 2131363493;

  public static int txtTapHere = 2131363494;

  public static int txtTimes = 2131363495;

  public static int txtTitle = 2131363496;

  public static int txtTitle1 = 2131363497;

  public static int txtTitle2 = 2131363498;

  public static int txtTitleChild = 2131363499;

  public static int txtTitleQuestionnaire = 2131363500;

  public static int txtTitleRequestDate = 2131363501;

  public static int txtTo = 2131363502;

  public static int txtToContent = 2131363503;

  public static int txtToilet = 2131363504;

  public static int txtToiletEmpty = 2131363505;

  public static int txtTotalEmpty = 2131363506;

  public static int txtTransactionDate = 2131363507;

  public static int txtTransactionStatus = 2131363508;

  public static int txtTransactionStatusTip = 2131363509;

  public static int txtTrash = 2131363510;

  public static int txtType = 2131363511;

  public static int txtTypeValue = 2131363512;

  public static int txtUpcomingAbsence = 2131363513;

  public static int txtUpcomingBill = 2131363514;

  public static int txtUpcomingDate = 2131363515;

  public static int txtUpcomingPrice = 2131363516;

  public static int txtUpcomingRequest = 2131363517;

  public static int txtUpcomingRequests = 2131363518;

  public static int txtUsername = 2131363519;

  public static int txtViewAllTransactions = 2131363520;

  public static int txtViewDetails = 2131363521;

  public static int txtViewDetailsTip = 2131363522;

  public static int txtViewing = 2131363523;

  public static int txtViewingDate = 2131363524;

  public static int txtViewingType = 2131363525;

  public static int txtVisitContentEmpty = 2131363526;

  public static int txtVisitRequests = 2131363527;

  /**
   * txtYES (2131363528) sits after txtVisitContentEmpty and txtVisitRequests because Y sorts after
   * V. Only its uppercase spelling separates it from names ending in Yes.
   */
  public static int txtYES = 2131363528;

  public static int txtZoomin = 2131363529;

  public static int typeIcon = 2131363530;

  /**
   * The video fields take 2131363539 to 2131363542. viewPager follows at 2131363544, and no field
   * holds 2131363543.
   */
  public static int videoPlayButton = 2131363539;

  public static int videoProgressView = 2131363540;

  public static int videoView = 2131363541;

  public static int video_controls_layer = 2131363542;

  public static int viewPager = 2131363544;

  public static int webView = 2131363561;

  public static int webViewContainer = 2131363562;

  /**
   * This is the largest value in the file. It is 3 above webViewContainer, and webView
   * (2131363561) and webview are separate ids that differ only in the case of one letter.
   */
  public static int webview = 2131363565;
}
