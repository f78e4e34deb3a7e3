/*
 * Gives names to int identifier values through public static final fields of one final class, so
 * code can refer to each value by name. Most fields are compile-time constants with an inline
 * literal. Some are blank finals, each assigned in its own static initializer block, and those
 * blocks run top to bottom when the class is first initialized. An inline constant is copied into
 * each class compiled against it, while a blank final is fetched at run time and its first fetch
 * starts initialization of StringIds. Values mostly rise with declaration order but have skips and
 * local swaps, so each identifier must come from its own field.
 */
package app.ids;

/**
 * Declared final, so no subclass can add or shadow identifiers through it. Every member is static,
 * so callers write StringIds.ActiveCards and never need an instance. Textual order matters at run
 * time only for the static blocks, which execute in the order they appear. The inline constants
 * are set before any of those blocks, because the language initializes constant variables first.
 */
public final class StringIds {
  /**
   * Values mostly rise by one in declaration order but are not contiguous, so never derive one
   * identifier from another by offset. For example, SyreMex is 2131951646 and DalnoNor
   * is 2131951648; adding 1 to the first gives 2131951647, which no field here holds.
   */
  public static final int ActivateNewsPushes = 2131951616;
  /**
   * Because its initializer is a literal, ActiveCards is a constant variable. A class compiled
   * against it stores 2131951617 itself and never reads this field, so a changed number here
   * reaches that class only after it is recompiled. Every field in this class written with an
   * inline literal behaves the same way.
   */
  public static final int ActiveCards = 2131951617;
  public static final int ActivityRecognitionPermissionDeniedMessage = 2131951618;
  public static final int ActivityRecognitionPermissionDialogDescription = 2131951619;
  public static final int ActivityRecognitionPermissionDialogTitle = 2131951620;
  public static final int AddCarButton = 2131951621;
  public static final int AddFavorite = 2131951622;
  public static final int AddPaymentMethod = 2131951623;
  /**
   * AddToFavourite (2131951624) and AddFavorite (2131951622) differ only in wording, yet they are
   * two apart, with AddPaymentMethod (2131951623) between them. Both are plain int, so using one
   * in place of the other compiles and silently selects a different identifier.
   */
  public static final int AddToFavourite = 2131951624;
  public static final int AdditionalLabel = 2131951625;
  public static final int Address = 2131951626;
  public static final int AlertButtonNo = 2131951627;
  public static final int AlertButtonYes = 2131951628;
  /**
   * AlertButtonYes2 is a separate identifier, 2131951629, one above AlertButtonYes at 2131951628.
   * The digit in its name is not an offset; the two sit next to each other only because of where
   * the names fall in the sequence.
   */
  public static final int AlertButtonYes2 = 2131951629;
  /**
   * AllDalnoNor (2131951630) comes before AllBulletins (2131951631) although B sorts ahead of D.
   * The alphabetical order of names therefore cannot be used to predict a value or to search for
   * one, so look each identifier up by its field.
   */
  public static final int AllDalnoNor = 2131951630;
  public static final int AllBulletins = 2131951631;
  public static final int AllCarPark = 2131951632;
  public static final int AllDayText = 2131951633;

  /**
   * AllItems is a blank final: it has no initializer here and receives its value in the static
   * block that follows. That makes it no constant variable, so a class reading StringIds.AllItems
   * fetches the value at run time, and that fetch triggers initialization of StringIds if it has
   * not run yet. It also cannot appear as a switch case label or as an annotation element value,
   * because both need a constant expression.
   */
  public static final int AllItems;

  static {
    // The compiler demands that a blank static final be definitely assigned exactly once during
    // class initialization. Deleting this line or adding a second assignment anywhere stops
    // compilation, and a read of AllItems placed before this assignment is rejected as well. The
    // literal here is the same kind of number as the inline ones; only the way it reaches callers
    // differs.
    AllItems = 2131951634;
  }

  /**
   * AllMessages continues at 2131951635, one above the 2131951634 given to AllItems. The blank
   * final therefore still holds its slot in the rising sequence, even though its value arrives
   * through a static block.
   */
  public static final int AllMessages = 2131951635;
  public static final int AllParkingTitle = 2131951636;
  public static final int AllTrafficEventsSectionTitle = 2131951637;
  public static final int AllWebcams = 2131951638;
  public static final int AlreadyParkedStoppableProviderMessage = 2131951639;
  /**
   * Altitude (2131951640), Latitude (2131951877) and Longitude (2131951886) are scattered by name
   * rather than grouped. Code handling the three coordinates must name each field and cannot step
   * from one to another.
   */
  public static final int Altitude = 2131951640;
  public static final int And = 2131951641;
  public static final int AndroidNearbyParkingsPushChannel = 2131951642;
  public static final int AnniversaryModuleTitle = 2131951643;
  public static final int Anonym = 2131951644;
  public static final int AppSettingsLabel = 2131951645;
  public static final int SyreMex = 2131951646;
  public static final int DalnoNor = 2131951648;
  public static final int DalnoNorPushNotificationsPromptText = 2131951649;
  /**
   * AvailableCards (2131951650) and ActiveCards (2131951617) read alike but are 33 apart, so
   * neither can be reached from the other.
   */
  public static final int AvailableCards = 2131951650;
  public static final int AzureNoBrowserMessage = 2131951651;
  public static final int AzurePartnerLabel = 2131951652;
  public static final int AzureReloginInformationText = 2131951653;
  public static final int AzureReloginInformationTitle = 2131951654;
  public static final int AzureReloginRequiredMessage = 2131951655;
  public static final int BackButtonText = 2131951656;
  public static final int BackgroundLocationDialogDescription = 2131951657;
  public static final int BackgroundLocationDialogTitle = 2131951658;
  public static final int BackgroundLocationPermissionDeniedMessage = 2131951659;
  public static final int BackgroundLocationPermissionRationale = 2131951660;
  public static final int BarcodeCameraPermissionRationale = 2131951661;
  public static final int BlockScreen = 2131951662;
  public static final int ButtonAddPushNews = 2131951663;

  /**
   * ButtonOk is 2131951666, while ButtonAddPushNews, the field declared before it, is 2131951663.
   * The two values between them are skipped, so stepping +1 twice from ButtonAddPushNews gives
   * 2131951665, which is not ButtonOk.
   */
  public static final int ButtonOk = 2131951666;

  /**
   * ButtonRemovePushNews is 2131951667, four above ButtonAddPushNews at 2131951663, so the add and
   * remove pair has no fixed offset and each must be named. ButtonSubscribe (2131951671) and
   * ButtonSubscribed (2131951672) differ by one only because of their positions.
   */
  public static final int ButtonRemovePushNews = 2131951667;
  public static final int ButtonRemovePushSchedule = 2131951668;
  public static final int ButtonShow = 2131951669;
  public static final int ButtonShowMore = 2131951670;
  public static final int ButtonSubscribe = 2131951671;
  public static final int ButtonSubscribed = 2131951672;

  /**
   * Cancel is declared ahead of the next three fields but holds 2131951677. That is higher than
   * their 2131951674 to 2131951676 and one below CantLoadDataText at 2131951678, so its place in
   * the text does not match its place in value order. The value 2131951673, between
   * ButtonSubscribed (2131951672) and 2131951674, is skipped.
   */
  public static final int Cancel;

  static {
    // Like AllItems, Cancel gets its value here at class initialization, so it is read at run time
    // and not inlined. A switch over identifiers cannot list StringIds.Cancel as a case, so such
    // code has to compare against it with an if test instead.
    Cancel = 2131951677;
  }

  public static final int CallTCSContactPhone = 2131951674;
  public static final int CameraPromptText = 2131951675;
  public static final int CampingType = 2131951676;
  /**
   * CantLoadDataText resumes the ordinary rising run at 2131951678. From here each field is one
   * above the previous through ChangeLanguage at 2131951703: twenty-six values with no skip.
   */
  public static final int CantLoadDataText = 2131951678;
  public static final int CarAlreadyAdded = 2131951679;
  public static final int CarAlreadyInParking = 2131951680;
  public static final int CarChangeButton = 2131951681;
  public static final int CarNameTitle = 2131951682;
  public static final int CarNumberMandatoryMessage = 2131951683;
  public static final int CarNumberPlaceholder = 2131951684;
  public static final int CarNumberTitle = 2131951685;
  public static final int CarParkHistoryTitle = 2131951686;
  public static final int CarTypeTitle = 2131951687;
  public static final int CategoriesForMapAndList = 2131951688;
  public static final int CategoryCarPark = 2131951689;
  public static final int CategoryCarTranssport = 2131951690;
  public static final int CategoryPass = 2131951691;
  /**
   * CategoryRoadCondition (2131951692) and TrafficCategoryRoadCondition (2131952342) share a
   * suffix but are unrelated identifiers, 650 apart. Because both are plain int, the compiler
   * accepts either where the other is meant.
   */
  public static final int CategoryRoadCondition = 2131951692;
  public static final int CategoryRoadWorks = 2131951693;
  /**
   * CategoryTimeAll, CategoryTimeCurrent and CategoryTimeFuture hold 2131951694 to 2131951696, in
   * alphabetical order of their last word. Their numeric order says nothing about time order, so
   * map a time choice to its identifier explicitly.
   */
  public static final int CategoryTimeAll = 2131951694;
  public static final int CategoryTimeCurrent = 2131951695;
  public static final int CategoryTimeFuture = 2131951696;
  public static final int CategoryTrafficSituation = 2131951697;
  public static final int CategoryTunnels = 2131951698;
  public static final int CategoryWebcam = 2131951699;
  public static final int CategoryWebcamAll = 2131951700;
  public static final int CategoryWebcamFavorites = 2131951701;
  public static final int CategoryWebcamNone = 2131951702;
  public static final int ChangeLanguage = 2131951703;

  /**
   * CheckEMail is 2131951705 while ChangeLanguage before it is 2131951703, skipping 2131951704.
   * CheckEmailForPassword and CheckEmailForVerification, spelled with a lowercase m, follow at
   * 2131951706 and 2131951707 as separate fields, so capitalization must match exactly in
   * references.
   */
  public static final int CheckEMail = 2131951705;

  public static final int CheckEmailForPassword = 2131951706;
  public static final int CheckEmailForVerification = 2131951707;
  public static final int CheckInLabel = 2131951708;
  public static final int CheckOutLabel = 2131951709;
  public static final int ChooseButton = 2131951710;
  public static final int ChooseCarAndDurationForParking = 2131951711;
  public static final int ChooseTitle = 2131951712;
  public static final int Client = 2131951713;
  public static final int ContactSupportButton = 2131951714;
  public static final int ControlRunningOpenSwissParking = 2131951715;
  public static final int ControlRunningParcandiParking = 2131951716;
  public static final int CopyReceive = 2131951717;
  public static final int CostLabel = 2131951718;
  public static final int CountryTitle = 2131951719;
  public static final int CountryTitleHms = 2131951720;
  public static final int CurrentParkingAtTime = 2131951721;
  public static final int CurrentParkingTitle = 2131951722;

  /**
   * Dashboard (2131951724) follows CurrentParkingTitle (2131951722), with 2131951723 skipped;
   * DashboardAppName then continues at 2131951725.
   */
  public static final int Dashboard = 2131951724;

  public static final int DashboardAppName = 2131951725;
  public static final int DeactivateNewsPushes = 2131951726;

  /**
   * Delete (2131951727) and DeleteButton (2131951736) are nine apart, with the DeleteAccount
   * fields between them. A plain delete label and a delete button label are therefore distinct
   * identifiers to choose between.
   */
  public static final int Delete = 2131951727;

  public static final int DeleteAccount = 2131951728;
  /**
   * In each of the three DeleteAccount confirmation, failure and success pairs, the Message is one
   * below the Title: 2131951729 and 2131951730, 2131951731 and 2131951732, 2131951733 and
   * 2131951734. This follows only from name order within these three pairs, so derive nothing from
   * it elsewhere.
   */
  public static final int DeleteAccountConfirmationMessage = 2131951729;
  public static final int DeleteAccountConfirmationTitle = 2131951730;
  public static final int DeleteAccountFailedMessage = 2131951731;

  public static final int DeleteAccountFailedTitle = 2131951732;

  public static final int DeleteAccountSuccessMessage = 2131951733;
  public static final int DeleteAccountSuccessTitle = 2131951734;
  public static final int DeleteAccountSupport = 2131951735;
  public static final int DeleteButton = 2131951736;
  public static final int DeleteCarMessage = 2131951737;
  public static final int DetailButton = 2131951738;
  public static final int DistanceToParkingTemplate = 2131951739;
  public static final int Done = 2131951740;
  /**
   * DownloadParkingReceipt is 2131951742, two above Done at 2131951740, with 2131951741 skipped
   * between them.
   */
  public static final int DownloadParkingReceipt = 2131951742;
  public static final int DurationLabel = 2131951743;
  public static final int E24AlreadyParkedDaysMessage = 2131951744;
  public static final int E24AlreadyParkedMessage = 2131951745;
  public static final int E24AlreadyParkedTitle = 2131951746;
  public static final int E24StartParkingButton = 2131951747;
  public static final int CyvariaButtonTitle = 2131951748;
  public static final int CyvariaModuleTitle = 2131951749;
  public static final int EditButton = 2131951750;
  public static final int EinfachModuleCollapseText = 2131951751;
  public static final int EinfachModuleName = 2131951752;
  public static final int Email = 2131951753;
  public static final int EmergencyAbroad = 2131951754;
  public static final int EmergencyAmbulance = 2131951755;
  public static final int EmergencyButtonTitle = 2131951756;
  public static final int EmergencyCall = 2131951757;
  public static final int EmergencyCallNoInternet = 2131951758;
  public static final int EmergencyCallSuccess = 2131951759;
  public static final int EmergencyEuropeNumber = 2131951760;
  public static final int EmergencyFireDepartment = 2131951761;
  public static final int EmergencyInSwitzerland = 2131951762;
  public static final int EmergencyOnlineButton = 2131951763;
  public static final int EmergencyOnlineText = 2131951764;
  public static final int EmergencyOnlineTitle = 2131951765;
  public static final int EmergencyPhoneNumberPlaceholder = 2131951766;
  public static final int EmergencyPhoneNumberTitle = 2131951767;
  public static final int EmergencyPhoneOKButton = 2131951768;
  public static final int EmergencyPhoneText = 2131951769;
  public static final int EmergencyPhoneTitle = 2131951770;
  public static final int EmergencyPolice = 2131951771;
  public static final int EmergencyScreenTitle = 2131951772;
  public static final int EndLabel = 2131951773;
  public static final int Environment = 2131951774;
  public static final int EventDetailsContactsLabel = 2131951775;
  public static final int EventDetailsProgramLabel = 2131951776;

  /**
   * EventLoggerClose is 2131951778, after EventDetailsProgramLabel at 2131951776, skipping
   * 2131951777. The four EventLogger fields then run from 2131951778 to 2131951781.
   */
  public static final int EventLoggerClose = 2131951778;

  public static final int EventLoggerDown = 2131951779;
  public static final int EventLoggerEmail = 2131951780;
  public static final int EventLoggerShrink = 2131951781;
  public static final int EventModuleText = 2131951782;
  public static final int EventsButtonTitle = 2131951783;
  public static final int EventsDateFilterTitle = 2131951784;
  /**
   * EventsDetailsNavigationNextButton (2131951785) comes before
   * EventsDetailsNavigationPreviousButton (2131951786) by name, not by direction, so each must be
   * named on its own.
   */
  public static final int EventsDetailsNavigationNextButton = 2131951785;
  public static final int EventsDetailsNavigationPreviousButton = 2131951786;
  public static final int EventsFilterActiveFilterLabel = 2131951787;
  public static final int EventsFilterAllEventsLabel = 2131951788;
  public static final int EventsFilterAllFutureEventsLabel = 2131951789;
  public static final int EventsFilterAllGroupsLabel = 2131951790;
  public static final int EventsFilterAllTypesLabel = 2131951791;
  public static final int EventsFilterAndMoreCategoriesLabel = 2131951792;
  public static final int EventsFilterAndOtherCategoriesLabel = 2131951793;
  public static final int EventsFilterByGroupLabel = 2131951794;
  public static final int EventsFilterByTypeLabel = 2131951795;
  public static final int EventsFilterClearButton = 2131951796;
  public static final int EventsFilterDatePickerTitle = 2131951797;
  public static final int EventsFilterEndDateLabel = 2131951798;
  public static final int EventsFilterFullSwitchOff = 2131951799;
  public static final int EventsFilterFullSwitchOn = 2131951800;
  public static final int EventsFilterGroupsLabel = 2131951801;
  public static final int EventsFilterInPeriodLabel = 2131951802;
  public static final int EventsFilterSelectedGroupsLabel = 2131951803;
  public static final int EventsFilterStartDateLabel = 2131951804;
  public static final int EventsFilterToolbarApplyButton = 2131951805;
  public static final int EventsFilterToolbarTakeButton = 2131951806;
  public static final int EventsFromDateLabel = 2131951807;
  public static final int EventsFromToDateLabel = 2131951808;
  /**
   * The three ElnoZaFilter fields hold 2131951809 to 2131951811 inside the run of Events names,
   * between EventsFromToDateLabel (2131951808) and EventsModuleBookedUp (2131951812). Neighboring
   * values therefore do not mean the names share a prefix.
   */
  public static final int ElnoZaFilterDateLabel = 2131951809;
  public static final int ElnoZaFilterGroupsLabel = 2131951810;
  public static final int ElnoZaFilterTypeLabel = 2131951811;
  public static final int EventsModuleBookedUp = 2131951812;
  public static final int EventsModuleChildren = 2131951813;
  public static final int EventsModuleDeadlineTitle = 2131951814;
  public static final int EventsModuleEventTime = 2131951815;
  public static final int EventsModuleFree = 2131951816;
  public static final int EventsModuleFreeForChildren = 2131951817;
  public static final int EventsModuleMeetingPointTitle = 2131951818;
  public static final int EventsModuleNotMembers = 2131951819;
  public static final int EventsModuleRegistrationButton = 2131951820;
  public static final int EventsModuleSearchPlaceholder = 2131951821;
  public static final int EventsModuleSearchResults = 2131951822;
  public static final int EventsModuleTcsMembers = 2131951823;
  public static final int EventsModuleTitle = 2131951824;
  public static final int EventsModuleUnlimitedPlaces = 2131951825;
  /**
   * The four EventsSortType fields run from 2131951826 to 2131951829, with the general
   * EventsSortTypeLabel third, at 2131951828, between the distance and price labels. A sort-mode
   * index therefore cannot be added to the first of them.
   */
  public static final int EventsSortTypeDateLabel = 2131951826;
  public static final int EventsSortTypeDistanceLabel = 2131951827;
  public static final int EventsSortTypeLabel = 2131951828;
  public static final int EventsSortTypePriceLabel = 2131951829;
  public static final int ExpiredTitle = 2131951830;
  public static final int ExtendLabel = 2131951831;
  public static final int ExtendParkingMeterButton = 2131951832;
  public static final int ExtendedTitle = 2131951833;
  public static final int ExtensionPossible = 2131951834;
  public static final int FaqTitle = 2131951835;
  public static final int Favorites = 2131951836;
  public static final int FeedbackEmailTechnicalInfo = 2131951837;
  public static final int FirstName = 2131951838;
  public static final int ForgotPassword = 2131951839;
  public static final int FreePlaces = 2131951840;
  public static final int FreeSlots = 2131951841;
  /**
   * French, German and Italian hold 2131951842, 2131951848 and 2131951871, which is not a block.
   * Code that maps a language to its label needs an explicit entry per language rather than an
   * offset from French.
   */
  public static final int French = 2131951842;
  /**
   * Weekdays are spread by name, not by week order: Friday 2131951843, Monday 2131951930, Saturday
   * 2131952282, Sunday 2131952308, Thursday 2131952332, Tuesday 2131952391, Wednesday 2131952415.
   * Adding day index 1 to Monday gives 2131951931, which is Month, not Tuesday.
   */
  public static final int Friday = 2131951843;
  public static final int FromToFormat = 2131951844;
  public static final int GasPriceModuleButton = 2131951845;
  public static final int GasPriceModuleText = 2131951846;
  public static final int GasPriceModuleTitle = 2131951847;
  public static final int German = 2131951848;
  public static final int GetCurrentLocation = 2131951849;
  public static final int GetPushDeviceToken = 2131951850;
  public static final int GiveAuthorizationPermissionMessage = 2131951851;
  public static final int GotIt = 2131951852;
  public static final int HandicapParkingTitle = 2131951853;
  public static final int HmsModuleIncompatibility = 2131951854;
  /**
   * HoursShortTitle (2131951855), MinutesShortTitle (2131951920) and SecondsShortTitle
   * (2131952284) are far apart, so code that formats a duration has to name each unit's field.
   */
  public static final int HoursShortTitle = 2131951855;
  public static final int ImpressumTitle = 2131951856;
  public static final int IncorrectPhoneFormatTitle = 2131951857;

  public static final int Info = 2131951858;

  public static final int InfoFeed = 2131951859;
  public static final int InfoFeedSettingsTitle = 2131951860;
  public static final int IntroPageOneMessage = 2131951861;
  public static final int IntroPageOneTitle = 2131951862;
  public static final int IntroPageThreeMessage = 2131951863;
  public static final int IntroPageThreeTitle = 2131951864;
  public static final int IntroPageTwoMessage = 2131951865;
  public static final int IntroPageTwoTitle = 2131951866;
  public static final int IntroTextActivationAndOrderOfModules = 2131951867;
  public static final int IntroTextLoginTCSAccount = 2131951868;
  public static final int IntroTextManagementOfContent = 2131951869;
  public static final int IntroTextMenuForSettings = 2131951870;
  /**
   * Italian is 2131951871 and LanguageValue is 2131951873; 2131951872, between them, is skipped.
   */
  public static final int Italian = 2131951871;

  public static final int LanguageValue = 2131951873;

  public static final int LastName = 2131951874;
  /**
   * LastUpdate (2131951875) and LastUpdated (2131951876) differ by one letter and by one value.
   * Both are int, so a slip in the name compiles and picks the neighbor.
   */
  public static final int LastUpdate = 2131951875;
  public static final int LastUpdated = 2131951876;
  public static final int Latitude = 2131951877;
  public static final int LeavingRunningParcandiNotification = 2131951878;
  public static final int List = 2131951879;
  public static final int LocationPermissionNotGranted = 2131951880;
  public static final int LocationPromptText = 2131951881;
  public static final int Login = 2131951882;
  public static final int LoginIntro = 2131951883;
  public static final int LoginSuccessful = 2131951884;
  public static final int Logout = 2131951885;
  public static final int Longitude = 2131951886;
  /**
   * The LoyaltyAdvantage fields alternate description and title. For advantage n, the Description
   * is 2131951885 plus 2n and the Title is one above it, so n = 2 gives 2131951889 and 2131951890.
   * The stride covers only these six fields: the value 2131951893 that n = 4 would give belongs to
   * LoyaltyAdvantageDescriptionTitle.
   */
  public static final int LoyaltyAdvantage1Description = 2131951887;
  public static final int LoyaltyAdvantage1Title = 2131951888;
  public static final int LoyaltyAdvantage2Description = 2131951889;
  public static final int LoyaltyAdvantage2Title = 2131951890;
  public static final int LoyaltyAdvantage3Description = 2131951891;
  public static final int LoyaltyAdvantage3Title = 2131951892;
  public static final int LoyaltyAdvantageDescriptionTitle = 2131951893;
  public static final int LoyaltyCurrentAdvantages = 2131951894;
  public static final int LoyaltyMaxLevelDescription = 2131951895;
  public static final int LoyaltyNextStatusLevel = 2131951896;
  public static final int LoyaltyStatusDescription = 2131951897;
  public static final int LoyaltyStatusLevel = 2131951898;
  public static final int LoyaltyToOfferButtonTitle = 2131951899;
  /**
   * The MANUAL_CHANGE_NEEDED_ prefix is part of each of these names and changes nothing about the
   * fields. They are inline int constants like the rest, 2131951900 through 2131951907 with no
   * skip, and any reference has to spell the prefix in full.
   */
  public static final int MANUAL_CHANGE_NEEDED_NSCameraUsageDescription = 2131951900;
  public static final int MANUAL_CHANGE_NEEDED_NSFaceIDUsageDescription = 2131951901;

  public static final int MANUAL_CHANGE_NEEDED_NSLocationAlwaysAndWhenInUseUsageDescription  = 2131951902;
  public static final int MANUAL_CHANGE_NEEDED_NSLocationAlwaysUsageDescription = 2131951903;
  public static final int MANUAL_CHANGE_NEEDED_NSLocationWhenInUseUsageDescription = 2131951904;

  public static final int MANUAL_CHANGE_NEEDED_NSMicrophoneUsageDescription = 2131951905;
  public static final int MANUAL_CHANGE_NEEDED_NSMotionUsageDescription = 2131951906;
  public static final int MANUAL_CHANGE_NEEDED_NSSpeechRecognitionUsageDescription = 2131951907;
  public static final int MCheckerDetails = 2131951908;
  public static final int MCheckerModuleName = 2131951909;
  public static final int Map = 2131951910;
  public static final int MasterCardTitle = 2131951911;
  public static final int MaxParking = 2131951912;
  public static final int MaxParkingTime = 2131951913;
  public static final int Member = 2131951914;
  public static final int MembershipCardScanError = 2131951915;
  public static final int MembershipDate = 2131951916;
  public static final int MenuLegal = 2131951917;
  public static final int MinParking = 2131951918;
  public static final int MinParkingTime = 2131951919;
  public static final int MinutesShortTitle = 2131951920;
  public static final int MobilePhoneNumber = 2131951921;
  public static final int MobilePhoneNumberPlaceholder = 2131951922;
  public static final int ModuleConfigCustomSort = 2131951923;
  public static final int ModuleConfigDefaultSort = 2131951924;
  public static final int ModuleConfigGotItButton = 2131951925;
  public static final int ModuleConfigKeepOrderButton = 2131951926;
  public static final int ModuleConfigShowButton = 2131951927;
  public static final int ModuleConfigTitle = 2131951928;
  public static final int ModuleConfigUseSuggestedButton = 2131951929;
  public static final int Monday = 2131951930;
  public static final int Month = 2131951931;
  public static final int More = 2131951932;
  public static final int MyTCS = 2131951933;
  public static final int MyTCSIncluded = 2131951934;
  public static final int MyTCSMedicalCost = 2131951935;
  public static final int MyTCSPartnerCard = 2131951936;
  public static final int MyTCSRetryError = 2131951937;
  public static final int NearTrafficEventsSectionTitle = 2131951938;
  public static final int NearbyTCSContacts = 2131951939;
  public static final int NearestCarPark = 2131951940;
  public static final int NearestItems = 2131951941;
  public static final int NearestWebcams = 2131951942;
  /**
   * New (2131951943) and NewSyreMex (2131951944) are neighbors by name only. NewSyreMex has no
   * numeric link to SyreMex at 2131951646.
   */
  public static final int New = 2131951943;
  public static final int NewSyreMex = 2131951944;
  public static final int NewEndTimeLabel = 2131951945;

  /**
   * NewNotifications (2131951946) and Notifications (2131951978) are separate identifiers, 32
   * apart.
   */
  public static final int NewNotifications = 2131951946;

  public static final int NewsModuleNoContent = 2131951947;
  public static final int NewsPushSubscriptionTitle = 2131951948;
  public static final int Next = 2131951949;
  public static final int NoAudioResultsMessage = 2131951950;
  public static final int NoCarsAdded = 2131951951;
  public static final int NoChannels = 2131951952;
  public static final int NoCityTitle = 2131951953;
  public static final int NoContentModuleMessage = 2131951954;

  public static final int NoCurrentParkingFound = 2131951955;

  public static final int NoExtensionPossible = 2131951956;

  public static final int NoFreePlaces = 2131951957;

  public static final int NoInternetConnectionMessage = 2131951958;
  public static final int NoInternetConnectionMessageShort = 2131951959;
  public static final int NoMaximumTime = 2131951960;
  /**
   * NoMaximumTime, NoMinimalTime and NoMinimumTime take 2131951960, 2131951961 and 2131951962. The
   * last two differ only in one word's ending yet are distinct, so code must use the exact field
   * it means.
   */
  public static final int NoMinimalTime = 2131951961;
  public static final int NoMinimumTime = 2131951962;
  public static final int NoModulesTextDescription = 2131951963;
  public static final int NoNearByItems = 2131951964;
  public static final int NoNewsContentInOffline = 2131951965;
  public static final int NoParkingHistoryFound = 2131951966;
  public static final int NoPhoneNumber = 2131951967;

  public static final int NoPushPermissionError = 2131951968;

  /**
   * NoPushSubscriptions is another blank final, assigned 2131951971 in the next static block,
   * although the field declared after it holds 2131951970. NoPushPermissionError before it is
   * 2131951968, so 2131951969 is skipped.
   */
  public static final int NoPushSubscriptions;

  static {
    // As with Cancel, this value arrives at run time: it is not inlined into callers and cannot be
    // a switch case label. Deleting this assignment, or assigning the field a second time, fails
    // compilation under the definite-assignment rule for blank finals.
    NoPushSubscriptions = 2131951971;
  }

  /**
   * NoPushPermissionSettingsText holds 2131951970, one below NoPushSubscriptions declared before
   * it, so declaration order and value order disagree here as they do around Cancel.
   * NoRecentParkingFound picks up the run at 2131951972.
   */
  public static final int NoPushPermissionSettingsText = 2131951970;
  public static final int NoRecentParkingFound = 2131951972;
  public static final int NoRefundPossibleOnEarlierCheckOut = 2131951973;
  public static final int NoToken = 2131951974;
  public static final int NotValidCarNumber = 2131951975;
  public static final int NotValidSwissCarNumber = 2131951976;
  /**
   * NotificationExpiredMessage is a blank final set to 2131951977 by the next static block. Unlike
   * Cancel and NoPushSubscriptions, it stays in value order, between NotValidSwissCarNumber
   * (2131951976) and Notifications (2131951978).
   */
  public static final int NotificationExpiredMessage;

  static {
    NotificationExpiredMessage = 2131951977;
  }

  public static final int Notifications = 2131951978;

  /**
   * OK (2131951979), ButtonOk (2131951666), EmergencyPhoneOKButton (2131951768) and
   * TrafficDemoButtonOk (2131952346) are four separate identifiers. All are plain int, so swapping
   * one for another compiles and quietly selects a different identifier.
   */
  public static final int OK = 2131951979;

  public static final int OffStreetAlreadyParkedMessage = 2131951980;
  /**
   * OffStreetAlreadyParkedMessageX (2131951981) is its own identifier, one above
   * OffStreetAlreadyParkedMessage. The trailing X is part of the name, as it is in
   * SupportMailInfoX.
   */
  public static final int OffStreetAlreadyParkedMessageX = 2131951981;
  public static final int OpenMap = 2131951982;
  public static final int OptionLabel = 2131951983;
  public static final int PaidParkingInfoLabel = 2131951984;
  public static final int ParcandiAccessControl = 2131951985;

  public static final int ParcandiNoFreeSpaces = 2131951986;

  public static final int ParcandiRunning24NotificationMessage = 2131951987;
  public static final int ParcandiRunning24NotificationTitle = 2131951988;
  public static final int ParkandiBackgroundLocationRationale = 2131951989;
  public static final int Parking = 2131951990;
  public static final int ParkingAlreadyRunningQuestion = 2131951991;
  public static final int ParkingAuthorizationError = 2131951992;
  public static final int ParkingCallButton = 2131951993;
  public static final int ParkingCarListTitle = 2131951994;

  public static final int ParkingCarSelect = 2131951995;

  /**
   * The five TelriTix fields run from 2131951996 to 2131952000, between ParkingCarSelect
   * (2131951995) and ParkingCost (2131952002). They interrupt the Parking names, and 2131952001 is
   * skipped after them.
   */
  public static final int TelriTixMastercard = 2131951996;
  public static final int TelriTixTCSMastercard = 2131951997;
  public static final int TelriTixTCSMastercardGold = 2131951998;
  public static final int TelriTixMelrivel = 2131951999;
  public static final int TelriTixVisa = 2131952000;

  /**
   * ParkingCost is 2131952002, with 2131952001 skipped after TelriTixVisa. ParkingDailyTicket
   * resumes the +1 steps at 2131952003.
   */
  public static final int ParkingCost = 2131952002;

  public static final int ParkingDailyTicket = 2131952003;
  public static final int ParkingDailyTicketCheckIn = 2131952004;
  public static final int ParkingDailyTicketHalfFare = 2131952005;
  public static final int ParkingDailyTicketHistory = 2131952006;
  public static final int ParkingDailyTicketTutorial = 2131952007;
  public static final int ParkingDatePickerDays = 2131952008;
  public static final int ParkingDatePickerMinutes = 2131952009;
  public static final int ParkingDatePickerTutorialMessage = 2131952010;
  public static final int ParkingDatePickerTutorialOptionPicker = 2131952011;
  public static final int ParkingDatePickerTutorialOptionWheel = 2131952012;
  public static final int ParkingDatePickerTutorialTitle = 2131952013;
  public static final int ParkingDemoCheckInPicker = 2131952014;
  public static final int ParkingDemoCheckInVehicle = 2131952015;
  public static final int ParkingDemoMapItem = 2131952016;
  public static final int ParkingDemoMapItemOffstreet = 2131952017;
  public static final int ParkingDemoMapLocation = 2131952018;
  public static final int ParkingDemoMapSearch = 2131952019;
  public static final int ParkingDemoMapSettings = 2131952020;
  public static final int ParkingDemoSettingsFaq = 2131952021;
  public static final int ParkingDemoSettingsHistory = 2131952022;
  public static final int ParkingDetailTitle = 2131952023;
  public static final int ParkingDetailsAdditionalInfo = 2131952024;
  public static final int ParkingDetailsAdditionalInfoEmergencyPhone = 2131952025;
  public static final int ParkingDetailsAdditionalInfoHeight = 2131952026;
  public static final int ParkingDetailsAdditionalInfoSlots = 2131952027;
  public static final int ParkingDetailsEndLabel = 2131952028;
  public static final int ParkingEndLabel = 2131952029;
  public static final int ParkingErrorAddingPayment = 2131952030;
  public static final int ParkingFee = 2131952031;
  public static final int ParkingFilterApplyFilterButton = 2131952032;
  public static final int ParkingFilterChargeDesc = 2131952033;
  public static final int ParkingFilterChargeTitle = 2131952034;
  /**
   * The ParkingFilter option fields come in Desc and Title pairs ordered by name.
   * ParkingFilterExtendableLabel (2131952036) sits between ParkingFilterExtendableDesc and
   * ParkingFilterExtendableTitle, so for Extendable the title is two above its description, while
   * for Charge it is one above (2131952033 and 2131952034).
   */
  public static final int ParkingFilterExtendableDesc = 2131952035;

  public static final int ParkingFilterExtendableLabel = 2131952036;

  public static final int ParkingFilterExtendableTitle = 2131952037;

  public static final int ParkingFilterFooterHighlightWord = 2131952038;

  public static final int ParkingFilterFooterMessage = 2131952039;

  public static final int ParkingFilterHeaderTitle = 2131952040;

  public static final int ParkingFilterNoOption = 2131952041;
  public static final int ParkingFilterOptionDesc = 2131952042;
  public static final int ParkingFilterOptionTitle = 2131952043;
  public static final int ParkingFilterRefundDesc = 2131952044;
  public static final int ParkingFilterRefundTitle = 2131952045;
  public static final int ParkingFilterReserveDesc = 2131952046;
  public static final int ParkingFilterReserveTitle = 2131952047;
  public static final int ParkingFilterServicesDesc = 2131952048;
  public static final int ParkingFilterServicesTitle = 2131952049;
  public static final int ParkingFilterSettingsDesc = 2131952050;

  public static final int ParkingFilterSettingsOnBoardingTitle = 2131952051;

  public static final int ParkingFilterSettingsTitle = 2131952052;
  public static final int ParkingFilterTicketDesc = 2131952053;
  public static final int ParkingFilterTicketTitle = 2131952054;
  public static final int ParkingFilterTypeAccPeople = 2131952055;
  public static final int ParkingFilterTypeDesc = 2131952056;
  public static final int ParkingFilterTypeOffstreet = 2131952057;
  public static final int ParkingFilterTypeTitle = 2131952058;
  public static final int ParkingHistoryButton = 2131952059;
  public static final int ParkingHouseTitle = 2131952060;
  /**
   * ParkingInLastYear, ParkingInMonth, ParkingInWeek and ParkingInYear run from 2131952061 to
   * 2131952064 in name order, not by period length, so week comes after month. Code choosing a
   * period must name each field.
   */
  public static final int ParkingInLastYear = 2131952061;
  public static final int ParkingInMonth = 2131952062;
  public static final int ParkingInWeek = 2131952063;
  public static final int ParkingInYear = 2131952064;

  public static final int ParkingLabel = 2131952065;

  public static final int ParkingListLocationPermissionPrompt = 2131952066;
  public static final int ParkingListTitle = 2131952067;
  public static final int ParkingLocationPermissionNegativeButton = 2131952068;
  public static final int ParkingLocationPermissionPositiveButton = 2131952069;
  public static final int ParkingLocationRequiredForCheckInMessage = 2131952070;
  public static final int ParkingLocationSettings = 2131952071;
  public static final int ParkingLocationTooFarFromArea = 2131952072;
  public static final int ParkingLoginErrorMessage = 2131952073;
  public static final int ParkingLoginMissingEmail = 2131952074;
  public static final int ParkingMapSearchPlaceHolder = 2131952075;
  /**
   * ParkingMeterEndNotification (2131952076) is one below ParkingMeterEndNotificationTitle
   * (2131952077) because the shorter name sorts first. ParkingReservationEndNotification at
   * 2131952122 has no title field beside it.
   */
  public static final int ParkingMeterEndNotification = 2131952076;
  public static final int ParkingMeterEndNotificationTitle = 2131952077;
  public static final int ParkingModuleNoContent = 2131952078;
  public static final int ParkingModuleTitle = 2131952079;
  public static final int ParkingNoPriceStartConfirmation = 2131952080;
  public static final int ParkingNotPossibleDialogTitle = 2131952081;
  public static final int ParkingOpenSwissCarComment = 2131952082;
  public static final int ParkingOpenSwissCard = 2131952083;
  public static final int ParkingOpenSwissFeeText = 2131952084;
  public static final int ParkingOpeningHours = 2131952085;
  public static final int ParkingOptionsTitle = 2131952086;
  public static final int ParkingPark2City = 2131952087;
  public static final int ParkingPaymentCard = 2131952088;
  public static final int ParkingPaymentMelrivel = 2131952089;
  public static final int ParkingPreciseLocationRequired = 2131952090;

  public static final int ParkingProcessEndedLabel = 2131952091;

  public static final int ParkingPromoActivateButton = 2131952092;
  public static final int ParkingPromoAlreadyActivated = 2131952093;
  public static final int ParkingPromoAvailable = 2131952094;
  public static final int ParkingPromoAvailableAmount = 2131952095;
  public static final int ParkingPromoCancelDialogButton = 2131952096;
  public static final int ParkingPromoCarDialogButton = 2131952097;
  public static final int ParkingPromoExpTitle = 2131952098;
  public static final int ParkingPromoInfoMessage = 2131952099;
  public static final int ParkingPromoInfoNeededDialogMsg = 2131952100;
  public static final int ParkingPromoInfoNeededDialogTitle = 2131952101;
  public static final int ParkingPromoInfoTitle = 2131952102;
  public static final int ParkingPromoInputHint = 2131952103;
  public static final int ParkingPromoInputTitle = 2131952104;
  public static final int ParkingPromoNoteText = 2131952105;
  public static final int ParkingPromoNoteTitle = 2131952106;
  public static final int ParkingPromoPaymentDialogButton = 2131952107;

  public static final int ParkingPromoTitle = 2131952108;

  public static final int ParkingPromoUsed = 2131952109;
  public static final int ParkingProviderAdditionalInfoTrend = 2131952110;
  public static final int ParkingProviderDigitalParking = 2131952111;
  public static final int ParkingProviderE24 = 2131952112;
  public static final int ParkingProviderFilterTitle = 2131952113;
  public static final int ParkingProviderOpenSwiss = 2131952114;
  public static final int ParkingProviderParcandi = 2131952115;
  public static final int ParkingProviderPresto = 2131952116;
  /**
   * ParkingProviderBratatix (2131952117) sits in an unbroken run. The ParkingProvider fields,
   * ParkingProviderFilterTitle included, hold consecutive values from 2131952111 to 2131952119.
   */
  public static final int ParkingProviderBratatix = 2131952117;
  public static final int ParkingProviderSepp = 2131952118;
  public static final int ParkingProviderViasuisse = 2131952119;
  public static final int ParkingReceiptGeneralError = 2131952120;
  public static final int ParkingRecipe = 2131952121;
  public static final int ParkingReservationEndNotification = 2131952122;
  public static final int ParkingResetDemo = 2131952123;
  public static final int ParkingResetDemoConfirmation = 2131952124;
  public static final int ParkingSaferpaySecureLabel = 2131952125;
  public static final int ParkingSettingsDefaultParking = 2131952126;
  public static final int ParkingSettingsHandicap = 2131952127;
  public static final int ParkingStartConfirmation = 2131952128;

  public static final int ParkingStartLabel = 2131952129;

  public static final int ParkingStorageLoggingPermission = 2131952130;
  public static final int ParkingStorageLogsPermissionDenied = 2131952131;

  /**
   * ParkingTOS and the five fields whose names extend it run from 2131952132 to 2131952137 without
   * a skip. ParkingTOS itself is the lowest because it sorts before its own extensions.
   */
  public static final int ParkingTOS = 2131952132;

  public static final int ParkingTOSAcceptButton = 2131952133;

  public static final int ParkingTOSHeading = 2131952134;

  public static final int ParkingTOSMessage = 2131952135;
  public static final int ParkingTOSTitle = 2131952136;

  public static final int ParkingTOSUserAgreement = 2131952137;

  public static final int ParkingTcsMasterCardGoldInfo = 2131952138;
  public static final int ParkingTcsMasterCardInfo = 2131952139;
  public static final int ParkingTime = 2131952140;
  public static final int ParkingTitle = 2131952141;
  public static final int ParkingTotalCost = 2131952142;
  public static final int ParkingTypeFilterTitle = 2131952143;
  public static final int ParkingTypeParkings = 2131952144;
  public static final int ParkingTypeRoadParking = 2131952145;
  public static final int ParkingUnlimitedBooking = 2131952146;
  public static final int ParkingUserSettings = 2131952147;
  public static final int ParkingVehicleTypeCar = 2131952148;
  public static final int ParkingVehicleTypeMoto = 2131952149;
  public static final int Password = 2131952150;
  public static final int Pause = 2131952151;
  public static final int PaymentMethodDeleteConfirmation = 2131952152;
  public static final int PaymentMethodExpires = 2131952153;

  public static final int PaymentMethods = 2131952154;

  public static final int PermissionDeniedExplanation = 2131952155;

  /**
   * PermissionRationale is a blank final set to 2131952156 in the block that follows, one above
   * PermissionDeniedExplanation (2131952155). PlayAll then follows at 2131952158, with 2131952157
   * skipped.
   */
  public static final int PermissionRationale;

  static {
    PermissionRationale = 2131952156;
  }

  public static final int PlayAll = 2131952158;
  /**
   * PleaseProvidePhoneNumber is 2131952160, two above PlayAll, skipping 2131952159. The run then
   * rises by one through PushDebug at 2131952170.
   */
  public static final int PleaseProvidePhoneNumber = 2131952160;
  public static final int PrestoParkAlreadyRunningMessage = 2131952161;
  public static final int PrestoParkAlreadyRunningTitle = 2131952162;
  public static final int PreviewBannerButton = 2131952163;
  public static final int PreviewBannerMessage = 2131952164;
  public static final int PreviewBannerTitle = 2131952165;
  public static final int PriceLabel = 2131952166;
  public static final int ProgressViewLoading = 2131952167;
  public static final int ProvideAlarmPermissionDescription = 2131952168;
  public static final int Provider = 2131952169;
  public static final int PushDebug = 2131952170;
  /**
   * PushGroupAutobahn, PushGroupCarTrain and PushGroupMainRoad are blank finals with consecutive
   * values, 2131952171 to 2131952173, each assigned in its own static block. They are assigned in
   * block order at class initialization, but each block stores only a literal and none reads
   * another field.
   */
  public static final int PushGroupAutobahn;

  static {
    PushGroupAutobahn = 2131952171;
  }

  public static final int PushGroupCarTrain;

  static {
    PushGroupCarTrain = 2131952172;
  }

  public static final int PushGroupMainRoad;

  static {
    PushGroupMainRoad = 2131952173;
  }

  /**
   * PushNotificationsPrompt is 2131952176 while PushGroupMainRoad is 2131952173, so 2131952174 and
   * 2131952175 are skipped after the three blank finals.
   */
  public static final int PushNotificationsPrompt = 2131952176;
  public static final int PushNotificationsTitle = 2131952177;
  public static final int PushPermissionNotGranted = 2131952178;
  public static final int PushScheduleButton = 2131952179;
  public static final int PushSettingsButtonHms = 2131952181;
  public static final int PushSubscription = 2131952182;
  public static final int PushSubscriptionFor = 2131952183;
  /**
   * The QP fields from QPActivatedMessage (2131952184) rise by one in name order through
   * QPVehicleActivityRecognizedMessage (2131952242) without a skip. The four blank finals further
   * down are included in that run.
   */
  public static final int QPActivatedMessage = 2131952184;
  public static final int QPActivationNotificationText = 2131952185;
  public static final int QPAlwaysLocationMissing = 2131952186;
  public static final int QPAlwaysLocationPermission = 2131952187;
  public static final int QPDeactivationNotificationText = 2131952188;
  public static final int QPFaq = 2131952189;
  public static final int QPFaqDesc = 2131952190;
  public static final int QPFeatureNotEnoughPermissions = 2131952191;
  public static final int QPForegroundNotificationAlertMessage = 2131952192;

  public static final int QPForegroundNotificationAlertTitle = 2131952193;

  public static final int QPHowItWorks = 2131952194;
  public static final int QPIntroFirstStepBottomText = 2131952195;
  public static final int QPIntroFirstStepTitle = 2131952196;
  public static final int QPIntroFirstStepTopText = 2131952197;
  public static final int QPIntroSecondStepBottomText = 2131952198;
  public static final int QPIntroSecondStepTitle = 2131952199;
  public static final int QPIntroSecondStepTopText = 2131952200;
  public static final int QPNotificationPermissionDescription = 2131952201;
  public static final int QPNotificationPermissionTitle = 2131952202;
  public static final int QPNotificationTitle = 2131952203;
  public static final int QPOnboardingButtonEnable = 2131952204;
  public static final int QPOnboardingButtonLater = 2131952205;

  public static final int QPOnboardingButtonNext = 2131952206;

  public static final int QPOnboardingFirstStepDesc = 2131952207;

  public static final int QPOnboardingFirstStepTitle = 2131952208;

  public static final int QPOnboardingSecondStepDesc = 2131952209;
  public static final int QPOnboardingSecondStepTitle = 2131952210;
  public static final int QPPermissionAuthorize = 2131952211;
  public static final int QPPermissionButtonLater = 2131952212;
  public static final int QPPermissionNotEnoughDesc = 2131952213;
  public static final int QPPermissionNotEnoughTitle = 2131952214;
  public static final int QPPushPermissionDeniedMessage = 2131952215;

  public static final int QPPushPermissionDialogDescription = 2131952216;

  public static final int QPPushPermissionDialogTitle = 2131952217;

  public static final int QPQuestionnaireAnswerRequired = 2131952218;

  /**
   * QPQuestionnaireBack (2131952219) and QPQuestionnaireNext (2131952223) are four apart, with the
   * error, exit and feedback fields between them, so the back and next labels must each be named.
   */
  public static final int QPQuestionnaireBack = 2131952219;

  public static final int QPQuestionnaireErrorAlert = 2131952220;

  public static final int QPQuestionnaireExitAlert = 2131952221;
  public static final int QPQuestionnaireFeedbackDesc = 2131952222;
  public static final int QPQuestionnaireNext = 2131952223;

  public static final int QPQuestionnairePromptAnswer = 2131952224;

  public static final int QPQuestionnairePromptDesc = 2131952225;
  public static final int QPQuestionnairePromptLater = 2131952226;
  public static final int QPQuestionnairePromptTitle = 2131952227;
  public static final int QPQuestionnaireProvideFeedback = 2131952228;
  public static final int QPQuestionnaireSubmit = 2131952229;
  public static final int QPQuestionnaireSuccessAlert = 2131952230;
  public static final int QPQuestionnaireYourAnswer = 2131952231;
  public static final int QPReceivedEventTitle = 2131952232;
  public static final int QPSwitchTTS = 2131952233;
  public static final int QPTestAudio = 2131952234;
  public static final int QPTestAudioMessage = 2131952235;
  public static final int QPTestNow = 2131952236;
  /**
   * QPTrafficActivateAudioMessages opens four blank finals in a row, set to 2131952237 through
   * 2131952240 by one static block each. All four are read at run time, so putting one in a switch
   * as a case label is a compile error, while the inline-literal fields around them are accepted
   * there.
   */
  public static final int QPTrafficActivateAudioMessages;

  static {
    QPTrafficActivateAudioMessages = 2131952237;
  }

  public static final int QPTrafficAudioAutoRepeat;

  static {
    QPTrafficAudioAutoRepeat = 2131952238;
  }

  public static final int QPTrafficAudioInfo;

  static {
    QPTrafficAudioInfo = 2131952239;
  }

  /**
   * Despite its name, QPTrafficAudioRepeatCount holds an identifier, 2131952240, like every field
   * here, not a number of repeats. It is a blank final like the three before it.
   */
  public static final int QPTrafficAudioRepeatCount;

  static {
    QPTrafficAudioRepeatCount = 2131952240;
  }

  public static final int QPUnknownLocationPermission = 2131952241;

  public static final int QPVehicleActivityRecognizedMessage = 2131952242;

  public static final int RateButton = 2131952243;

  public static final int RateCancelButton = 2131952244;
  public static final int RateLaterButton = 2131952245;

  public static final int RateMessage = 2131952246;

  public static final int RateTitle = 2131952247;

  public static final int ReceiptDownloadedMessage = 2131952248;

  /**
   * RecentParkingTitle is 2131952250, after ReceiptDownloadedMessage at 2131952248, with
   * 2131952249 skipped.
   */
  public static final int RecentParkingTitle = 2131952250;

  public static final int RedirectHuaweiUsers = 2131952251;

  public static final int RefPersoNumber = 2131952252;

  public static final int RefreshButton = 2131952253;

  public static final int RefundPossibleOnEarlierCheckOut = 2131952254;
  public static final int Register = 2131952255;
  public static final int RemainingLabel = 2131952256;
  public static final int RemainingSecondsLabel = 2131952257;
  public static final int RemoveFavorite = 2131952258;
  public static final int RemoveFavoriteAlertTitle = 2131952259;
  public static final int RemoveFromFavorite = 2131952260;
  public static final int RemoveOld = 2131952261;
  public static final int RequiredLocationAccessForParking = 2131952262;
  public static final int ReservationEndLabel = 2131952263;
  public static final int ReservedParkingTitle = 2131952264;
  public static final int ResetParkingDatePickerTutorial = 2131952265;

  /**
   * The trailing underscore is part of RestartAppMessage_, so a reference without it names no
   * field and will not compile.
   */
  public static final int RestartAppMessage_ = 2131952266;

  public static final int RetryButton = 2131952267;

  public static final int RouteButton = 2131952268;

  /**
   * The seven Bratatix fields run from 2131952269 to 2131952275, between RouteButton (2131952268)
   * and the Running fields that start at 2131952276. BratatixEinfach and EinfachModuleName
   * (2131951752) are unrelated values.
   */
  public static final int Bratatix = 2131952269;
  public static final int BratatixEinfach = 2131952270;
  public static final int BratatixMultiTransportTitle = 2131952271;
  public static final int BratatixPersonalTransportTitle = 2131952272;
  public static final int BratatixPublicTransportTitle = 2131952273;
  public static final int BratatixPushTitleNavigation = 2131952274;
  public static final int BratatixSelectTransport = 2131952275;
  public static final int RunningOpenSwissParkingTitle = 2131952276;
  public static final int RunningParcandiParkingTimeLabel = 2131952277;
  public static final int RunningParcandiParkingTitle = 2131952278;
  public static final int RunningParkingTimeLabel = 2131952279;
  public static final int RunningParkingTitle = 2131952280;

  /**
   * STR_KEY is an ordinary int identifier, 2131952281, between RunningParkingTitle (2131952280)
   * and Saturday (2131952282). Its all-capital name changes nothing about how it is declared or
   * read.
   */
  public static final int STR_KEY = 2131952281;

  public static final int Saturday = 2131952282;

  public static final int Save = 2131952283;

  public static final int SecondsShortTitle = 2131952284;
  public static final int Section = 2131952285;
  public static final int SelectedParkingDatePickerTitle = 2131952286;
  public static final int SendTestMessage = 2131952287;
  public static final int SendTestSystemMessage = 2131952288;

  /**
   * ServerUnknownError is 2131952290, after SendTestSystemMessage at 2131952288, skipping
   * 2131952289. It and UnknownError (2131952396) are separate identifiers.
   */
  public static final int ServerUnknownError = 2131952290;
  public static final int SetParkingTimeLabel = 2131952291;

  /**
   * Settings is a blank final assigned 2131952292 in the next block, which keeps it in value order
   * after SetParkingTimeLabel (2131952291). The three TelnoLia fields that follow take 2131952293
   * to 2131952295 before SettingsNotificationsScreenTitle resumes the Settings names at
   * 2131952296.
   */
  public static final int Settings;

  static {
    Settings = 2131952292;
  }

  public static final int TelnoLiaDeactivateModule = 2131952293;
  public static final int TelnoLiaReorderModule = 2131952294;
  public static final int TelnoLiaSave = 2131952295;
  public static final int SettingsNotificationsScreenTitle = 2131952296;
  public static final int ShowAllNewsButtonTitle = 2131952297;
  /**
   * ShowWebcamsFavoritesTitle is 2131952299, after ShowAllNewsButtonTitle at 2131952297, with
   * 2131952298 skipped.
   */
  public static final int ShowWebcamsFavoritesTitle = 2131952299;
  public static final int ShowWebcamsFavoritesValue = 2131952300;

  public static final int Skip = 2131952301;

  public static final int SleepSectionTitle = 2131952302;

  public static final int StartParkingButton = 2131952303;

  public static final int StartupAlertMessage = 2131952304;

  public static final int State = 2131952305;

  public static final int StopParkingMeterButton = 2131952306;

  /**
   * Sunday is 2131952308, after StopParkingMeterButton at 2131952306, skipping 2131952307.
   */
  public static final int Sunday = 2131952308;

  public static final int SupportEmailCC = 2131952309;
  public static final int SupportFeedback = 2131952310;
  public static final int SupportFeedbackEmailSubject = 2131952311;
  public static final int SupportMailAlert = 2131952312;
  public static final int SupportMailFeedbackHint = 2131952313;
  public static final int SupportMailInfo = 2131952314;
  public static final int SupportMailInfoPhone = 2131952315;
  public static final int SupportMailInfoX = 2131952316;
  public static final int SupportMailInvalidEmail = 2131952317;
  public static final int SupportMailNameSurnameLabel = 2131952318;
  public static final int SupportMailRequiredInfo = 2131952319;
  public static final int SupportMailSuccessful = 2131952320;
  public static final int SupportMailTitle = 2131952321;
  /**
   * SwipeForDeleteDeletedButton is 2131952323, after SupportMailTitle at 2131952321, with
   * 2131952322 skipped; the undo button follows at 2131952324.
   */
  public static final int SwipeForDeleteDeletedButton = 2131952323;
  public static final int SwipeForDeleteUndoButton = 2131952324;
  public static final int TCSInternationalEmergencyCall = 2131952325;
  public static final int TCSSwitzerlandEmergencyCall = 2131952326;

  public static final int TCS_PushMessage = 2131952327;

  /**
   * TermsAndConditionsTitle is 2131952329, skipping 2131952328 after the field before it at
   * 2131952327.
   */
  public static final int TermsAndConditionsTitle = 2131952329;

  public static final int TestCall = 2131952330;

  public static final int ThanksForParkingMessage = 2131952331;

  public static final int Thursday = 2131952332;

  public static final int TimeRange = 2131952333;

  public static final int Today = 2131952334;
  public static final int Token = 2131952335;
  public static final int Tomorrow = 2131952336;
  /**
   * Traffic starts a stretch where many fields are blank finals with their own static block:
   * Traffic, TrafficAudioSettingsTitle, the TrafficDemo bottom widget, filter, push messages and
   * search fields, both TrafficLocationDialog fields, TrafficNearby, both TrafficPushSettings
   * fields, TrafficSetNotifications and TrafficSilentModeSettingsTitle. Unlike their inline
   * neighbors, these are fetched at run time and cannot serve as case labels.
   */
  public static final int Traffic;

  static {
    Traffic = 2131952337;
  }

  public static final int TrafficActivatePushLabel = 2131952338;
  public static final int TrafficAudioSettingsDesc = 2131952339;
  public static final int TrafficAudioSettingsTitle;

  static {
    TrafficAudioSettingsTitle = 2131952340;
  }

  public static final int TrafficCategoryFilterTitle = 2131952341;
  public static final int TrafficCategoryRoadCondition = 2131952342;
  public static final int TrafficDataListPlaceholder = 2131952343;
  public static final int TrafficDeactivateDay = 2131952344;

  /**
   * TrafficDemoBottomWidget (2131952345) is a blank final, while TrafficDemoButtonOk and
   * TrafficDemoButtonSkip right after it are inline constants, so the two kinds alternate within
   * the TrafficDemo names. Values still rise by one from 2131952345 to 2131952351.
   */
  public static final int TrafficDemoBottomWidget;

  static {
    TrafficDemoBottomWidget = 2131952345;
  }

  public static final int TrafficDemoButtonOk = 2131952346;
  public static final int TrafficDemoButtonSkip = 2131952347;

  public static final int TrafficDemoFilter;

  static {
    TrafficDemoFilter = 2131952348;
  }

  public static final int TrafficDemoIncidents = 2131952349;

  public static final int TrafficDemoPushMessages;

  static {
    TrafficDemoPushMessages = 2131952350;
  }

  public static final int TrafficDemoSearch;

  static {
    TrafficDemoSearch = 2131952351;
  }

  /**
   * TrafficDetail resumes at 2131952352, and the Traffic names rise by one through
   * TrafficTimeFilterTitle at 2131952383, blank finals included.
   */
  public static final int TrafficDetail = 2131952352;
  public static final int TrafficDisablePush = 2131952353;
  public static final int TrafficEnablePush = 2131952354;
  public static final int TrafficEnterAddressHint = 2131952355;
  public static final int TrafficListLocationPermissionPrompt = 2131952356;
  public static final int TrafficLoadMapSectionButton = 2131952357;

  public static final int TrafficLocationDialogMessage;

  static {
    TrafficLocationDialogMessage = 2131952358;
  }

  public static final int TrafficLocationDialogTitle;

  static {
    TrafficLocationDialogTitle = 2131952359;
  }

  public static final int TrafficMapLocationPermissionPrompt = 2131952360;
  public static final int TrafficModuleNoContent = 2131952361;
  public static final int TrafficMoreFiltersButton = 2131952362;
  public static final int TrafficMySubscriptionsButton = 2131952363;

  public static final int TrafficNearby;

  static {
    TrafficNearby = 2131952364;
  }

  public static final int TrafficPushDeactivated = 2131952365;
  public static final int TrafficPushNotificationsPromptText = 2131952366;

  public static final int TrafficPushSettingsDesc;

  static {
    TrafficPushSettingsDesc = 2131952367;
  }

  public static final int TrafficPushSettingsTitle;

  static {
    TrafficPushSettingsTitle = 2131952368;
  }

  public static final int TrafficPushTimeRange = 2131952369;
  public static final int TrafficPushTrigger = 2131952370;
  public static final int TrafficRedMessageAddText = 2131952371;
  public static final int TrafficRepeatAudioCommand = 2131952372;
  public static final int TrafficResetMapPushIntro = 2131952373;
  public static final int TrafficSearchData = 2131952374;

  public static final int TrafficSetNotifications;

  static {
    TrafficSetNotifications = 2131952375;
  }

  public static final int TrafficSettingsAudioNotifications = 2131952376;
  public static final int TrafficSettingsAudioNotificationsActive = 2131952377;
  public static final int TrafficSettingsPushNotifications = 2131952378;
  public static final int TrafficShowQPIntro = 2131952379;
  public static final int TrafficSilentModeSettingsDesc = 2131952380;
  public static final int TrafficSilentModeSettingsExplanation = 2131952381;
  public static final int TrafficSilentModeSettingsTitle;

  static {
    TrafficSilentModeSettingsTitle = 2131952382;
  }

  public static final int TrafficTimeFilterTitle = 2131952383;
  /**
   * The TranslationInfoScreen_ fields keep an underscore between prefix and suffix and run from
   * 2131952384 to 2131952388. The underscore is part of each name, and TranslationServices follows
   * at 2131952389.
   */
  public static final int TranslationInfoScreen_Description = 2131952384;
  public static final int TranslationInfoScreen_LanguageList = 2131952385;
  public static final int TranslationInfoScreen_Phone = 2131952386;
  public static final int TranslationInfoScreen_WebButton = 2131952387;
  public static final int TranslationInfoScreen_WebLink = 2131952388;
  public static final int TranslationServices = 2131952389;
  public static final int TransmitEmergencyInfoText = 2131952390;
  public static final int Tuesday = 2131952391;
  /**
   * MelrivelTitle (2131952392) sits between Tuesday and TwoTimeSlidersTitle by name. It has no
   * numeric tie to TelriTixMelrivel (2131951999) or ParkingPaymentMelrivel (2131952089).
   */
  public static final int MelrivelTitle = 2131952392;
  public static final int TwoTimeSlidersTitle = 2131952393;

  /**
   * UnableToReadDataError is 2131952395, with 2131952394 skipped after TwoTimeSlidersTitle at
   * 2131952393.
   */
  public static final int UnableToReadDataError = 2131952395;

  public static final int UnknownError = 2131952396;
  public static final int UnknownUserType = 2131952397;

  /**
   * UpdateAppToEditSubscriptions is the last blank final with a capitalized name, assigned
   * 2131952398 in the next block. UpdateAppVersionText follows at 2131952399, and
   * UserAccountLogoutMessage then jumps to 2131952401, skipping 2131952400.
   */
  public static final int UpdateAppToEditSubscriptions;

  static {
    UpdateAppToEditSubscriptions = 2131952398;
  }

  public static final int UpdateAppVersionText = 2131952399;

  public static final int UserAccountLogoutMessage = 2131952401;

  public static final int UserLocationTitle = 2131952402;
  public static final int UserType = 2131952403;
  public static final int UsernamePasswordIncorrectText = 2131952404;
  /**
   * ValidFromUntilFormat (2131952405) and ValidFromUntilFormatNIS (2131952406) are separate
   * identifiers, one apart; the NIS suffix is part of the name.
   */
  public static final int ValidFromUntilFormat = 2131952405;
  public static final int ValidFromUntilFormatNIS = 2131952406;
  public static final int ValidTitle = 2131952407;
  public static final int ValidUntil = 2131952408;
  public static final int Variable = 2131952409;
  public static final int VehicleLabel = 2131952410;
  public static final int VisaTitle = 2131952411;
  public static final int WebcamListLocationPermissionPrompt = 2131952412;
  public static final int WebcamModuleNoContent = 2131952413;
  public static final int Webcams = 2131952414;
  public static final int Wednesday = 2131952415;
  public static final int WelcomeLabelText = 2131952416;
  public static final int Year = 2131952417;
  public static final int Yesterday = 2131952418;
  public static final int YourLocation = 2131952419;
  public static final int YourServices = 2131952420;
  public static final int YourServicesNoteText = 2131952421;
  /**
   * ZoomInMessage, at 2131952422, is the highest value among fields with a capitalized name. The
   * lowercase names that follow continue directly at 2131952423.
   */
  public static final int ZoomInMessage = 2131952422;

  /**
   * From here to the end of the class every name starts in lowercase and values keep rising, but
   * the skips grow, from one missing value up to 250. The abc_ fields themselves run from
   * 2131952423 to 2131952449 without a skip.
   */
  public static final int abc_action_bar_home_description = 2131952423;

  public static final int abc_action_bar_up_description = 2131952424;

  public static final int abc_action_menu_overflow_description = 2131952425;

  public static final int abc_action_mode_done = 2131952426;

  public static final int abc_activity_chooser_view_see_all = 2131952427;

  public static final int abc_activitychooserview_choose_application = 2131952428;

  public static final int abc_capital_off = 2131952429;

  public static final int abc_capital_on = 2131952430;

  /**
   * The abc_ shortcut label fields run alphabetically by modifier name, alt through sym, at
   * 2131952431 to 2131952439, so no other ordering of modifiers maps onto these values.
   */
  public static final int abc_menu_alt_shortcut_label = 2131952431;

  public static final int abc_menu_ctrl_shortcut_label = 2131952432;

  public static final int abc_menu_delete_shortcut_label = 2131952433;

  public static final int abc_menu_enter_shortcut_label = 2131952434;

  public static final int abc_menu_function_shortcut_label = 2131952435;

  public static final int abc_menu_meta_shortcut_label = 2131952436;

  public static final int abc_menu_shift_shortcut_label = 2131952437;

  public static final int abc_menu_space_shortcut_label = 2131952438;

  public static final int abc_menu_sym_shortcut_label = 2131952439;

  public static final int abc_prepend_shortcut_label = 2131952440;

  public static final int abc_search_hint = 2131952441;

  public static final int abc_searchview_description_clear = 2131952442;

  public static final int abc_searchview_description_query = 2131952443;

  public static final int abc_searchview_description_search = 2131952444;

  public static final int abc_searchview_description_submit = 2131952445;

  public static final int abc_searchview_description_voice = 2131952446;

  public static final int abc_shareactionprovider_share_with = 2131952447;

  public static final int abc_shareactionprovider_share_with_application = 2131952448;

  public static final int abc_toolbar_collapse_description = 2131952449;

  /**
   * androidx_startup is 2131952463, fourteen above abc_toolbar_collapse_description at 2131952449;
   * 2131952450 through 2131952462 are skipped.
   */
  public static final int androidx_startup = 2131952463;

  /**
   * app_loading is 2131952465, with 2131952464 skipped after androidx_startup. app_name and
   * appbar_scrolling_view_behavior follow at 2131952466 and 2131952467.
   */
  public static final int app_loading = 2131952465;

  public static final int app_name = 2131952466;

  public static final int appbar_scrolling_view_behavior = 2131952467;

  /**
   * The appstore_ fields start at 2131952489, after a skip of 21 values (2131952468 to
   * 2131952488), and run to 2131952494 without a gap.
   */
  public static final int appstore_app_description = 2131952489;

  public static final int appstore_app_keywords = 2131952490;

  public static final int appstore_app_name = 2131952491;

  public static final int appstore_app_promotional_text = 2131952492;

  public static final int appstore_app_release_notes = 2131952493;

  public static final int appstore_app_subtitle = 2131952494;

  /**
   * bottom_sheet_behavior is 2131952502, after a skip of 7 values (2131952495 to 2131952501).
   * bottomsheet_action_expand_halfway, with no underscore after bottom, is a different field at
   * 2131952503.
   */
  public static final int bottom_sheet_behavior = 2131952502;

  public static final int bottomsheet_action_expand_halfway = 2131952503;

  /**
   * The broker_ fields run from 2131952504 to 2131952509 in name order, so the five broker_helper_
   * fields come before broker_processing.
   */
  public static final int broker_helper_manifest = 2131952504;

  public static final int broker_helper_package = 2131952505;

  public static final int broker_helper_redirect = 2131952506;

  public static final int broker_helper_signature = 2131952507;

  public static final int broker_helper_title = 2131952508;

  public static final int broker_processing = 2131952509;

  /**
   * character_counter_content_description starts at 2131952517, skipping the 7 values from
   * 2131952510 to 2131952516. The three character_counter fields, chip_text and the clear-text
   * field then run to 2131952521 with no gap.
   */
  public static final int character_counter_content_description = 2131952517;

  public static final int character_counter_overflowed_content_description = 2131952518;

  public static final int character_counter_pattern = 2131952519;

  public static final int chip_text = 2131952520;

  public static final int clear_text_end_icon_content_description = 2131952521;

  /**
   * The common_ group opens at 2131952772 after the largest skip here: the 250 values from
   * 2131952522 to 2131952771. Its first fifteen fields then rise by one to 2131952786.
   */
  public static final int common_google_play_services_enable_button = 2131952772;

  public static final int common_google_play_services_enable_text = 2131952773;

  public static final int common_google_play_services_enable_title = 2131952774;

  public static final int common_google_play_services_install_button = 2131952775;

  public static final int common_google_play_services_install_text = 2131952776;

  public static final int common_google_play_services_install_title = 2131952777;

  public static final int common_google_play_services_notification_channel_name = 2131952778;

  public static final int common_google_play_services_notification_ticker = 2131952779;

  public static final int common_google_play_services_unknown_issue = 2131952780;

  public static final int common_google_play_services_unsupported_text = 2131952781;

  public static final int common_google_play_services_update_button = 2131952782;

  public static final int common_google_play_services_update_text = 2131952783;

  public static final int common_google_play_services_update_title = 2131952784;

  public static final int common_google_play_services_updating_text = 2131952785;

  public static final int common_google_play_services_wear_update_text = 2131952786;

  /**
   * common_open_on_phone is 2131952790, after three skipped values (2131952787 to 2131952789).
   * common_signin_button_text follows at 2131952792, with 2131952791 skipped, and its long variant
   * is one above it at 2131952793.
   */
  public static final int common_open_on_phone = 2131952790;

  public static final int common_signin_button_text = 2131952792;

  public static final int common_signin_button_text_long = 2131952793;

  /**
   * currentLanguage is a blank final with a lowercase name, assigned 2131952804 in the next block
   * after a skip of ten values (2131952794 to 2131952803). Its value is an identifier like the
   * rest, not a language code, and it is read at run time rather than inlined.
   */
  public static final int currentLanguage;

  static {
    currentLanguage = 2131952804;
  }

  /**
   * dada holds 2131952805, one above currentLanguage, as an ordinary inline constant.
   */
  public static final int dada = 2131952805;

  /**
   * error_cannot_process_json_results is 2131952812, skipping the six values from 2131952806 to
   * 2131952811. The four error_ fields before the error_parking_ group run to 2131952815, and
   * 2131952816 through 2131952819 are skipped after them.
   */
  public static final int error_cannot_process_json_results = 2131952812;

  public static final int error_connecting_to_places_api = 2131952813;

  public static final int error_icon_content_description = 2131952814;

  public static final int error_lib_not_initialized = 2131952815;

  /**
   * The error_parking_ fields are ordered by their names as text, not by the number in them:
   * error_parking_100 is 2131952820, then come 1000 and 1001, then 101. A numeric code therefore
   * cannot be turned into its identifier by arithmetic; code 2, for example, maps to 2131952831,
   * between 140 and 2000.
   */
  public static final int error_parking_100 = 2131952820;

  public static final int error_parking_1000 = 2131952821;

  public static final int error_parking_1001 = 2131952822;

  public static final int error_parking_101 = 2131952823;

  public static final int error_parking_102 = 2131952824;

  public static final int error_parking_110 = 2131952825;

  public static final int error_parking_111 = 2131952826;

  public static final int error_parking_120 = 2131952827;

  public static final int error_parking_130 = 2131952828;

  public static final int error_parking_131 = 2131952829;

  public static final int error_parking_140 = 2131952830;

  /**
   * error_parking_2 is 2131952831, one above error_parking_140 (2131952830) and one below
   * error_parking_2000 (2131952832), because the string 2 sorts after 140 and before 2000.
   */
  public static final int error_parking_2 = 2131952831;

  public static final int error_parking_2000 = 2131952832;

  public static final int error_parking_2001 = 2131952833;

  public static final int error_parking_2002 = 2131952834;

  public static final int error_parking_202 = 2131952835;

  public static final int error_parking_203 = 2131952836;

  public static final int error_parking_206 = 2131952837;

  public static final int error_parking_207 = 2131952838;

  public static final int error_parking_2500 = 2131952839;

  public static final int error_parking_2501 = 2131952840;

  public static final int error_parking_2503 = 2131952841;

  public static final int error_parking_2504 = 2131952842;

  public static final int error_parking_2505 = 2131952843;

  public static final int error_parking_2506 = 2131952844;

  public static final int error_parking_2600 = 2131952845;

  public static final int error_parking_2750 = 2131952846;

  public static final int error_parking_3000 = 2131952847;

  public static final int error_parking_3001 = 2131952848;

  public static final int error_parking_3002 = 2131952849;

  public static final int error_parking_3003 = 2131952850;

  public static final int error_parking_3500 = 2131952851;

  public static final int error_parking_4000 = 2131952852;

  public static final int error_parking_4001 = 2131952853;

  public static final int error_parking_4002 = 2131952854;

  public static final int error_parking_4003 = 2131952855;

  /**
   * error_parking_403 is 2131952856, after error_parking_4003 (2131952855) and before
   * error_parking_4500 (2131952857). Reaching these fields from a numeric code needs an explicit
   * mapping, and this class declares no field for a code such as 404.
   */
  public static final int error_parking_403 = 2131952856;

  public static final int error_parking_4500 = 2131952857;

  public static final int error_parking_4501 = 2131952858;

  public static final int error_parking_4502 = 2131952859;

  /**
   * error_processing_places_api, at 2131952860, closes the error_ names; error_parking_4502 before
   * it is 2131952859.
   */
  public static final int error_processing_places_api = 2131952860;

  /**
   * exposed_dropdown_menu_content_description is 2131952917, after a skip of 56 values (2131952861
   * to 2131952916).
   */
  public static final int exposed_dropdown_menu_content_description = 2131952917;

  public static final int fab_transformation_scrim_behavior = 2131952918;

  public static final int fab_transformation_sheet_behavior = 2131952919;

  /**
   * fcm_fallback_notification_channel_label is 2131952923. It follows the two fab_ fields at
   * 2131952918 and 2131952919, with 2131952920 to 2131952922 skipped.
   */
  public static final int fcm_fallback_notification_channel_label = 2131952923;

  /**
   * gcmSenderId holds 2131952926, an int identifier of the same kind as its neighbors, with
   * 2131952924 and 2131952925 skipped before it.
   */
  public static final int gcmSenderId = 2131952926;

  /**
   * header is 2131952945, after a skip of 18 values (2131952927 to 2131952944); header_hint
   * follows at 2131952946.
   */
  public static final int header = 2131952945;

  public static final int header_hint = 2131952946;

  /**
   * hide_bottom_view_on_scroll_behavior is 2131952949, skipping 2131952947 and 2131952948. The
   * five http_auth_dialog_ fields run from 2131952952 to 2131952956 after two more skipped values.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131952949;

  public static final int http_auth_dialog_cancel = 2131952952;

  public static final int http_auth_dialog_login = 2131952953;

  public static final int http_auth_dialog_password = 2131952954;

  public static final int http_auth_dialog_title = 2131952955;

  public static final int http_auth_dialog_username = 2131952956;

  /**
   * icon_content_description is 2131952959, with 2131952957 and 2131952958 skipped.
   * item_view_role_description after it jumps past the 41 values from 2131952960 to 2131953000 and
   * lands at 2131953001.
   */
  public static final int icon_content_description = 2131952959;

  public static final int item_view_role_description = 2131953001;

  /**
   * label (2131953003), label_102 (2131953004) and label_102_FAM (2131953005) are three separate
   * identifiers, and 2131953002 is skipped before them. The suffixes are parts of the names, not
   * values.
   */
  public static final int label = 2131953003;

  public static final int label_102 = 2131953004;

  public static final int label_102_FAM = 2131953005;

  /**
   * The m3_ fields begin at 2131953010, after four skipped values, and run through 2131953024
   * without a gap: four typeface entries followed by eleven motion easing entries.
   */
  public static final int m3_ref_typeface_brand_medium = 2131953010;

  public static final int m3_ref_typeface_brand_regular = 2131953011;

  public static final int m3_ref_typeface_plain_medium = 2131953012;

  public static final int m3_ref_typeface_plain_regular = 2131953013;

  public static final int m3_sys_motion_easing_emphasized = 2131953014;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131953015;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131953016;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2131953017;

  public static final int m3_sys_motion_easing_legacy = 2131953018;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2131953019;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2131953020;

  public static final int m3_sys_motion_easing_linear = 2131953021;

  public static final int m3_sys_motion_easing_standard = 2131953022;

  public static final int m3_sys_motion_easing_standard_accelerate = 2131953023;

  public static final int m3_sys_motion_easing_standard_decelerate = 2131953024;

  /**
   * map_api_key is 2131953029, an int identifier like its neighbors, after four skipped values
   * (2131953025 to 2131953028).
   */
  public static final int map_api_key = 2131953029;

  /**
   * The material_ fields start at 2131953054, skipping the 24 values from 2131953030 to
   * 2131953053, and rise by one through 2131953073.
   */
  public static final int material_clock_display_divider = 2131953054;

  public static final int material_clock_toggle_content_description = 2131953055;

  public static final int material_hour_selection = 2131953056;

  public static final int material_hour_suffix = 2131953057;

  public static final int material_minute_selection = 2131953058;

  public static final int material_minute_suffix = 2131953059;

  public static final int material_motion_easing_accelerated = 2131953060;

  public static final int material_motion_easing_decelerated = 2131953061;

  public static final int material_motion_easing_emphasized = 2131953062;

  public static final int material_motion_easing_linear = 2131953063;

  public static final int material_motion_easing_standard = 2131953064;

  public static final int material_slider_range_end = 2131953065;

  public static final int material_slider_range_start = 2131953066;

  public static final int material_timepicker_am = 2131953067;

  public static final int material_timepicker_clock_mode_description = 2131953068;

  public static final int material_timepicker_hour = 2131953069;

  public static final int material_timepicker_minute = 2131953070;

  public static final int material_timepicker_pm = 2131953071;

  public static final int material_timepicker_select_time = 2131953072;

  public static final int material_timepicker_text_input_mode_description = 2131953073;

  /**
   * The menu fields come in title and titleCondensed pairs: menuNtitle is 2131953073 plus 2N, and
   * its condensed form is one above. For example, N = 3 gives 2131953079 and 2131953080. The
   * stride holds only for N from 1 to 3, and 2131953074 is skipped before menu1title.
   */
  public static final int menu1title = 2131953075;

  public static final int menu1titleCondensed = 2131953076;

  public static final int menu2title = 2131953077;

  public static final int menu2titleCondensed = 2131953078;

  public static final int menu3title = 2131953079;

  public static final int menu3titleCondensed = 2131953080;

  /**
   * The mtrl_ fields begin at 2131953087, after six skipped values (2131953081 to 2131953086), and
   * run through 2131953122 without a gap. The two nav_app_bar fields continue at 2131953123 and
   * 2131953124.
   */
  public static final int mtrl_badge_numberless_content_description = 2131953087;

  public static final int mtrl_chip_close_icon_content_description = 2131953088;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131953089;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131953090;

  public static final int mtrl_picker_a11y_next_month = 2131953091;

  public static final int mtrl_picker_a11y_prev_month = 2131953092;

  public static final int mtrl_picker_announce_current_selection = 2131953093;

  public static final int mtrl_picker_cancel = 2131953094;

  public static final int mtrl_picker_confirm = 2131953095;

  public static final int mtrl_picker_date_header_selected = 2131953096;

  public static final int mtrl_picker_date_header_title = 2131953097;

  public static final int mtrl_picker_date_header_unselected = 2131953098;

  public static final int mtrl_picker_day_of_week_column_header = 2131953099;

  public static final int mtrl_picker_invalid_format = 2131953100;

  public static final int mtrl_picker_invalid_format_example = 2131953101;

  public static final int mtrl_picker_invalid_format_use = 2131953102;

  public static final int mtrl_picker_invalid_range = 2131953103;

  public static final int mtrl_picker_navigate_to_year_description = 2131953104;

  public static final int mtrl_picker_out_of_range = 2131953105;

  public static final int mtrl_picker_range_header_only_end_selected = 2131953106;

  public static final int mtrl_picker_range_header_only_start_selected = 2131953107;

  public static final int mtrl_picker_range_header_selected = 2131953108;

  public static final int mtrl_picker_range_header_title = 2131953109;

  public static final int mtrl_picker_range_header_unselected = 2131953110;

  public static final int mtrl_picker_save = 2131953111;

  public static final int mtrl_picker_text_input_date_hint = 2131953112;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131953113;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131953114;

  public static final int mtrl_picker_text_input_day_abbr = 2131953115;

  public static final int mtrl_picker_text_input_month_abbr = 2131953116;

  public static final int mtrl_picker_text_input_year_abbr = 2131953117;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953118;

  public static final int mtrl_picker_toggle_to_day_selection = 2131953119;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131953120;

  public static final int mtrl_picker_toggle_to_year_selection = 2131953121;

  public static final int mtrl_timepicker_confirm = 2131953122;

  public static final int nav_app_bar_navigate_up_description = 2131953123;

  public static final int nav_app_bar_open_drawer_description = 2131953124;

  /**
   * password_toggle_content_description is 2131953141, skipping the 16 values from 2131953125 to
   * 2131953140. The four path_ fields after it run to 2131953145.
   */
  public static final int password_toggle_content_description = 2131953141;

  public static final int path_password_eye = 2131953142;

  public static final int path_password_eye_mask_strike_through = 2131953143;

  public static final int path_password_eye_mask_visible = 2131953144;

  public static final int path_password_strike_through = 2131953145;

  /**
   * The places_ fields start at 2131953151, after five skipped values, and run to 2131953158. The
   * two playstore_ fields follow at 2131953159 and 2131953160.
   */
  public static final int places_autocomplete_clear_button = 2131953151;

  public static final int places_autocomplete_label = 2131953152;

  public static final int places_autocomplete_no_results_for_query = 2131953153;

  public static final int places_autocomplete_search_hint = 2131953154;

  public static final int places_cancel = 2131953155;

  public static final int places_powered_by_google = 2131953156;

  public static final int places_search_error = 2131953157;

  public static final int places_try_again = 2131953158;

  public static final int playstore_app_short_description = 2131953159;

  public static final int playstore_app_whats_new = 2131953160;

  /**
   * search_menu_title is 2131953172, after eleven skipped values (2131953161 to 2131953171).
   */
  public static final int search_menu_title = 2131953172;

  /**
   * The smartcard_ fields start at 2131953194, after 21 skipped values, and rise by one through
   * 2131953227 in name order.
   */
  public static final int smartcard_cert_dialog_negative_button = 2131953194;

  public static final int smartcard_cert_dialog_positive_button = 2131953195;

  public static final int smartcard_cert_dialog_title = 2131953196;

  public static final int smartcard_early_unplug_dialog_message = 2131953197;

  public static final int smartcard_early_unplug_dialog_title = 2131953198;

  public static final int smartcard_error_dialog_positive_button = 2131953199;

  public static final int smartcard_general_error_dialog_message = 2131953200;

  public static final int smartcard_general_error_dialog_title = 2131953201;

  public static final int smartcard_max_attempt_dialog_message = 2131953202;

  public static final int smartcard_max_attempt_dialog_title = 2131953203;

  public static final int smartcard_nfc_diff_connected_message = 2131953204;

  public static final int smartcard_nfc_diff_connected_positive_button = 2131953205;

  public static final int smartcard_nfc_diff_connected_title = 2131953206;

  public static final int smartcard_nfc_loading_dialog_message = 2131953207;

  public static final int smartcard_nfc_loading_dialog_title = 2131953208;

  public static final int smartcard_nfc_prompt_dialog_message = 2131953209;

  public static final int smartcard_nfc_prompt_dialog_negative_button = 2131953210;

  public static final int smartcard_nfc_prompt_dialog_title = 2131953211;

  public static final int smartcard_nfc_reminder_dialog_message = 2131953212;

  public static final int smartcard_nfc_reminder_dialog_positive_button = 2131953213;

  public static final int smartcard_nfc_reminder_dialog_title = 2131953214;

  public static final int smartcard_no_cert_dialog_message = 2131953215;

  public static final int smartcard_no_cert_dialog_title = 2131953216;

  public static final int smartcard_pin_dialog_error_message = 2131953217;

  public static final int smartcard_pin_dialog_message = 2131953218;

  public static final int smartcard_pin_dialog_negative_button = 2131953219;

  public static final int smartcard_pin_dialog_positive_button = 2131953220;

  public static final int smartcard_pin_dialog_title = 2131953221;

  public static final int smartcard_pin_layout_edittext_hint = 2131953222;

  public static final int smartcard_prompt_dialog_message = 2131953223;

  public static final int smartcard_prompt_dialog_negative_button = 2131953224;

  public static final int smartcard_prompt_dialog_title = 2131953225;

  public static final int smartcard_removal_prompt_dialog_positive_button = 2131953226;

  public static final int smartcard_removal_prompt_dialog_title = 2131953227;

  /**
   * status_bar_notification_info_overflow is 2131953231, skipping 2131953228 to 2131953230.
   */
  public static final int status_bar_notification_info_overflow = 2131953231;

  /**
   * user_choice_dialog_negative_button is 2131953282, after a skip of 50 values (2131953232 to
   * 2131953281). The five user_choice_dialog_ fields run to 2131953286.
   */
  public static final int user_choice_dialog_negative_button = 2131953282;

  public static final int user_choice_dialog_on_device_name = 2131953283;

  public static final int user_choice_dialog_positive_button = 2131953284;

  public static final int user_choice_dialog_smartcard_name = 2131953285;

  public static final int user_choice_dialog_title = 2131953286;

  /**
   * The last group of fields starts at 2131953295, after eight skipped values (2131953287 to
   * 2131953294), and rises by one to 2131953304.
   */
  public static final int yubikit_otp_activity_title = 2131953295;

  public static final int yubikit_otp_touch = 2131953296;

  public static final int yubikit_prompt_activity_title = 2131953297;

  public static final int yubikit_prompt_enable_nfc = 2131953298;

  public static final int yubikit_prompt_image_desc = 2131953299;

  public static final int yubikit_prompt_plug_in = 2131953300;

  public static final int yubikit_prompt_plug_in_or_tap = 2131953301;

  public static final int yubikit_prompt_remove = 2131953302;

  public static final int yubikit_prompt_uv = 2131953303;

  /**
   * 2131953304 is the highest value declared, 1688 above ActivateNewsPushes at 2131951616. It sits
   * 15530343 below Integer.MAX_VALUE (2147483647), so adding more than 15530343 to it in int
   * arithmetic overflows and wraps to a negative number.
   */
  public static final int yubikit_prompt_wait = 2131953304;
}
