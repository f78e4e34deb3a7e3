/*
 * Gives each text resource a fixed int identifier through a public static final field, every one
 * tagged string, and holds nothing else: no methods, no lookup and no state that changes at run
 * time. Code elsewhere reads a field for its number, and the text itself is not stored in this
 * class. The 1048 values rise strictly in declaration order from 2131951616 to 2131953304, so no
 * two fields share an identifier, while 641 numbers inside that span belong to no field. Each
 * field is a compile-time constant, so javac copies its literal into every class that reads it,
 * and a changed value reaches those classes only when they are recompiled.
 */
package app.resources8;

/**
 * Marked final, so no subclass can declare a field that hides one of these names. Every member is
 * static, so reading an identifier never needs an instance, and no member here reads or writes
 * another.
 */
public final class StringResources {
    /**
     * Lowest identifier in the class and the base for offsets: every other field is this number
     * plus 1 to 1688, as with Address at 2131951626, offset 10. Since all 1048 values differ, any
     * mix of these fields can serve as case labels in one switch without a duplicate-label compile
     * error.
     */
    public static final int ActivateNewsPushes = 2131951616; // string
    public static final int ActiveCards = 2131951617; // string
    public static final int ActivityRecognitionPermissionDeniedMessage = 2131951618; // string
    public static final int ActivityRecognitionPermissionDialogDescription = 2131951619; // string
    public static final int ActivityRecognitionPermissionDialogTitle = 2131951620; // string
    public static final int AddCarButton = 2131951621; // string
    public static final int AddFavorite = 2131951622; // string
    public static final int AddPaymentMethod = 2131951623; // string
    public static final int AddToFavourite = 2131951624; // string
    public static final int AdditionalLabel = 2131951625; // string
    public static final int Address = 2131951626; // string
    public static final int AlertButtonNo = 2131951627; // string
    public static final int AlertButtonYes = 2131951628; // string
    /**
     * AlertButtonNo, AlertButtonYes and AlertButtonYes2 take 2131951627, 2131951628 and
     * 2131951629. The two Yes fields are separate identifiers, so code that names one gets only
     * that entry and never the other.
     */
    public static final int AlertButtonYes2 = 2131951629; // string
    /**
     * AllDalnoNor is 2131951630 and DalnoNor, declared later, is 2131951648, eighteen above it.
     * The shared text in the two names links them in no way the code enforces, so each must be
     * chosen by its own name.
     */
    public static final int AllDalnoNor = 2131951630; // string
    public static final int AllBulletins = 2131951631; // string
    public static final int AllCarPark = 2131951632; // string
    public static final int AllDayText = 2131951633; // string
    public static final int AllItems = 2131951634; // string
    public static final int AllMessages = 2131951635; // string
    public static final int AllParkingTitle = 2131951636; // string
    public static final int AllTrafficEventsSectionTitle = 2131951637; // string
    public static final int AllWebcams = 2131951638; // string
    public static final int AlreadyParkedStoppableProviderMessage = 2131951639; // string
    public static final int Altitude = 2131951640; // string
    public static final int And = 2131951641; // string
    public static final int AndroidNearbyParkingsPushChannel = 2131951642; // string
    public static final int AnniversaryModuleTitle = 2131951643; // string
    public static final int Anonym = 2131951644; // string
    public static final int AppSettingsLabel = 2131951645; // string
    /**
     * NewSyreMex, declared much further down, is 2131951944, which is 298 above this value; only
     * the names overlap, and neither number follows from the other.
     */
    public static final int SyreMex = 2131951646; // string
    /**
     * The values jump from 2131951646 to 2131951648 here, so 2131951647 is not used by any field.
     * Code must never compute an identifier from a neighbouring field, such as SyreMex + 1,
     * because gaps like this break that arithmetic.
     */
    public static final int DalnoNor = 2131951648; // string
    /**
     * DalnoNor and this field sit side by side at 2131951648 and 2131951649, and from DalnoNor up
     * to ButtonAddPushNews at 2131951663 sixteen fields hold sixteen consecutive numbers.
     */
    public static final int DalnoNorPushNotificationsPromptText = 2131951649; // string
    public static final int AvailableCards = 2131951650; // string
    public static final int AzureNoBrowserMessage = 2131951651; // string
    public static final int AzurePartnerLabel = 2131951652; // string
    public static final int AzureReloginInformationText = 2131951653; // string
    public static final int AzureReloginInformationTitle = 2131951654; // string
    public static final int AzureReloginRequiredMessage = 2131951655; // string
    public static final int BackButtonText = 2131951656; // string
    public static final int BackgroundLocationDialogDescription = 2131951657; // string
    public static final int BackgroundLocationDialogTitle = 2131951658; // string
    public static final int BackgroundLocationPermissionDeniedMessage = 2131951659; // string
    public static final int BackgroundLocationPermissionRationale = 2131951660; // string
    public static final int BarcodeCameraPermissionRationale = 2131951661; // string
    public static final int BlockScreen = 2131951662; // string
    public static final int ButtonAddPushNews = 2131951663; // string
    /**
     * ButtonAddPushNews ends the previous run at 2131951663, so 2131951664 and 2131951665 belong
     * to no field and ButtonOk lands three higher, at 2131951666. OK, declared much later at
     * 2131951979, is a different identifier, so swapping one name for the other changes which
     * entry a caller refers to.
     */
    public static final int ButtonOk = 2131951666; // string
    public static final int ButtonRemovePushNews = 2131951667; // string
    public static final int ButtonRemovePushSchedule = 2131951668; // string
    public static final int ButtonShow = 2131951669; // string
    public static final int ButtonShowMore = 2131951670; // string
    public static final int ButtonSubscribe = 2131951671; // string
    public static final int ButtonSubscribed = 2131951672; // string
    /**
     * 2131951673 is unassigned, since ButtonSubscribed holds 2131951672 and this field 2131951674.
     * From here to ChangeLanguage, 30 fields take 2131951674 through 2131951703 without a break.
     */
    public static final int CallTCSContactPhone = 2131951674; // string
    public static final int CameraPromptText = 2131951675; // string
    public static final int CampingType = 2131951676; // string
    public static final int Cancel = 2131951677; // string
    public static final int CantLoadDataText = 2131951678; // string
    public static final int CarAlreadyAdded = 2131951679; // string
    public static final int CarAlreadyInParking = 2131951680; // string
    public static final int CarChangeButton = 2131951681; // string
    public static final int CarNameTitle = 2131951682; // string
    public static final int CarNumberMandatoryMessage = 2131951683; // string
    public static final int CarNumberPlaceholder = 2131951684; // string
    public static final int CarNumberTitle = 2131951685; // string
    public static final int CarParkHistoryTitle = 2131951686; // string
    public static final int CarTypeTitle = 2131951687; // string
    public static final int CategoriesForMapAndList = 2131951688; // string
    public static final int CategoryCarPark = 2131951689; // string
    public static final int CategoryCarTranssport = 2131951690; // string
    public static final int CategoryPass = 2131951691; // string
    public static final int CategoryRoadCondition = 2131951692; // string
    public static final int CategoryRoadWorks = 2131951693; // string
    public static final int CategoryTimeAll = 2131951694; // string
    public static final int CategoryTimeCurrent = 2131951695; // string
    public static final int CategoryTimeFuture = 2131951696; // string
    public static final int CategoryTrafficSituation = 2131951697; // string
    public static final int CategoryTunnels = 2131951698; // string
    public static final int CategoryWebcam = 2131951699; // string
    public static final int CategoryWebcamAll = 2131951700; // string
    public static final int CategoryWebcamFavorites = 2131951701; // string
    public static final int CategoryWebcamNone = 2131951702; // string
    public static final int ChangeLanguage = 2131951703; // string
    /**
     * 2131951704 has no field, so CheckEMail takes 2131951705 right after ChangeLanguage at
     * 2131951703. It is a separate identifier from Email, which is 2131951753, 48 higher.
     */
    public static final int CheckEMail = 2131951705; // string
    public static final int CheckEmailForPassword = 2131951706; // string
    public static final int CheckEmailForVerification = 2131951707; // string
    public static final int CheckInLabel = 2131951708; // string
    public static final int CheckOutLabel = 2131951709; // string
    public static final int ChooseButton = 2131951710; // string
    public static final int ChooseCarAndDurationForParking = 2131951711; // string
    public static final int ChooseTitle = 2131951712; // string
    public static final int Client = 2131951713; // string
    public static final int ContactSupportButton = 2131951714; // string
    public static final int ControlRunningOpenSwissParking = 2131951715; // string
    public static final int ControlRunningParcandiParking = 2131951716; // string
    public static final int CopyReceive = 2131951717; // string
    public static final int CostLabel = 2131951718; // string
    public static final int CountryTitle = 2131951719; // string
    public static final int CountryTitleHms = 2131951720; // string
    public static final int CurrentParkingAtTime = 2131951721; // string
    public static final int CurrentParkingTitle = 2131951722; // string
    /**
     * CurrentParkingTitle holds 2131951722 and this field 2131951724, leaving 2131951723 without a
     * field; DashboardAppName follows at 2131951725.
     */
    public static final int Dashboard = 2131951724; // string
    public static final int DashboardAppName = 2131951725; // string
    public static final int DeactivateNewsPushes = 2131951726; // string
    public static final int Delete = 2131951727; // string
    /**
     * DeleteAccount and the seven fields after it hold 2131951728 through 2131951735. DeleteButton
     * at 2131951736 is yet another identifier, distinct from Delete at 2131951727, so the two
     * delete labels cannot stand in for each other.
     */
    public static final int DeleteAccount = 2131951728; // string
    public static final int DeleteAccountConfirmationMessage = 2131951729; // string
    public static final int DeleteAccountConfirmationTitle = 2131951730; // string
    public static final int DeleteAccountFailedMessage = 2131951731; // string
    public static final int DeleteAccountFailedTitle = 2131951732; // string
    public static final int DeleteAccountSuccessMessage = 2131951733; // string
    public static final int DeleteAccountSuccessTitle = 2131951734; // string
    public static final int DeleteAccountSupport = 2131951735; // string
    public static final int DeleteButton = 2131951736; // string
    public static final int DeleteCarMessage = 2131951737; // string
    public static final int DetailButton = 2131951738; // string
    public static final int DistanceToParkingTemplate = 2131951739; // string
    public static final int Done = 2131951740; // string
    /**
     * Done holds 2131951740 and this field 2131951742, so 2131951741 is unassigned. From here the
     * run continues unbroken to EventDetailsProgramLabel at 2131951776.
     */
    public static final int DownloadParkingReceipt = 2131951742; // string
    public static final int DurationLabel = 2131951743; // string
    /**
     * The four E24 fields hold 2131951744 to 2131951747, while ParkingProviderE24, much later at
     * 2131952112, is a separate identifier 368 higher.
     */
    public static final int E24AlreadyParkedDaysMessage = 2131951744; // string
    public static final int E24AlreadyParkedMessage = 2131951745; // string
    public static final int E24AlreadyParkedTitle = 2131951746; // string
    public static final int E24StartParkingButton = 2131951747; // string
    public static final int CyvariaButtonTitle = 2131951748; // string
    public static final int CyvariaModuleTitle = 2131951749; // string
    public static final int EditButton = 2131951750; // string
    public static final int EinfachModuleCollapseText = 2131951751; // string
    public static final int EinfachModuleName = 2131951752; // string
    public static final int Email = 2131951753; // string
    /**
     * The nineteen fields from here through EmergencyScreenTitle hold 2131951754 to 2131951772,
     * one apart, with no number skipped inside the group.
     */
    public static final int EmergencyAbroad = 2131951754; // string
    public static final int EmergencyAmbulance = 2131951755; // string
    public static final int EmergencyButtonTitle = 2131951756; // string
    public static final int EmergencyCall = 2131951757; // string
    public static final int EmergencyCallNoInternet = 2131951758; // string
    public static final int EmergencyCallSuccess = 2131951759; // string
    public static final int EmergencyEuropeNumber = 2131951760; // string
    public static final int EmergencyFireDepartment = 2131951761; // string
    public static final int EmergencyInSwitzerland = 2131951762; // string
    public static final int EmergencyOnlineButton = 2131951763; // string
    public static final int EmergencyOnlineText = 2131951764; // string
    public static final int EmergencyOnlineTitle = 2131951765; // string
    public static final int EmergencyPhoneNumberPlaceholder = 2131951766; // string
    public static final int EmergencyPhoneNumberTitle = 2131951767; // string
    public static final int EmergencyPhoneOKButton = 2131951768; // string
    public static final int EmergencyPhoneText = 2131951769; // string
    public static final int EmergencyPhoneTitle = 2131951770; // string
    public static final int EmergencyPolice = 2131951771; // string
    public static final int EmergencyScreenTitle = 2131951772; // string
    public static final int EndLabel = 2131951773; // string
    public static final int Environment = 2131951774; // string
    public static final int EventDetailsContactsLabel = 2131951775; // string
    public static final int EventDetailsProgramLabel = 2131951776; // string
    /**
     * 2131951777 belongs to no field, so the four EventLogger identifiers start at 2131951778 and
     * run to 2131951781. From this field the numbers then rise by one per line as far as Italian
     * at 2131951871, 94 fields in all.
     */
    public static final int EventLoggerClose = 2131951778; // string
    public static final int EventLoggerDown = 2131951779; // string
    public static final int EventLoggerEmail = 2131951780; // string
    public static final int EventLoggerShrink = 2131951781; // string
    public static final int EventModuleText = 2131951782; // string
    public static final int EventsButtonTitle = 2131951783; // string
    public static final int EventsDateFilterTitle = 2131951784; // string
    public static final int EventsDetailsNavigationNextButton = 2131951785; // string
    public static final int EventsDetailsNavigationPreviousButton = 2131951786; // string
    public static final int EventsFilterActiveFilterLabel = 2131951787; // string
    public static final int EventsFilterAllEventsLabel = 2131951788; // string
    public static final int EventsFilterAllFutureEventsLabel = 2131951789; // string
    public static final int EventsFilterAllGroupsLabel = 2131951790; // string
    public static final int EventsFilterAllTypesLabel = 2131951791; // string
    public static final int EventsFilterAndMoreCategoriesLabel = 2131951792; // string
    public static final int EventsFilterAndOtherCategoriesLabel = 2131951793; // string
    public static final int EventsFilterByGroupLabel = 2131951794; // string
    public static final int EventsFilterByTypeLabel = 2131951795; // string
    public static final int EventsFilterClearButton = 2131951796; // string
    public static final int EventsFilterDatePickerTitle = 2131951797; // string
    public static final int EventsFilterEndDateLabel = 2131951798; // string
    public static final int EventsFilterFullSwitchOff = 2131951799; // string
    public static final int EventsFilterFullSwitchOn = 2131951800; // string
    public static final int EventsFilterGroupsLabel = 2131951801; // string
    public static final int EventsFilterInPeriodLabel = 2131951802; // string
    public static final int EventsFilterSelectedGroupsLabel = 2131951803; // string
    public static final int EventsFilterStartDateLabel = 2131951804; // string
    public static final int EventsFilterToolbarApplyButton = 2131951805; // string
    public static final int EventsFilterToolbarTakeButton = 2131951806; // string
    public static final int EventsFromDateLabel = 2131951807; // string
    public static final int EventsFromToDateLabel = 2131951808; // string
    public static final int ElnoZaFilterDateLabel = 2131951809; // string
    public static final int ElnoZaFilterGroupsLabel = 2131951810; // string
    public static final int ElnoZaFilterTypeLabel = 2131951811; // string
    public static final int EventsModuleBookedUp = 2131951812; // string
    public static final int EventsModuleChildren = 2131951813; // string
    public static final int EventsModuleDeadlineTitle = 2131951814; // string
    public static final int EventsModuleEventTime = 2131951815; // string
    public static final int EventsModuleFree = 2131951816; // string
    public static final int EventsModuleFreeForChildren = 2131951817; // string
    public static final int EventsModuleMeetingPointTitle = 2131951818; // string
    public static final int EventsModuleNotMembers = 2131951819; // string
    public static final int EventsModuleRegistrationButton = 2131951820; // string
    public static final int EventsModuleSearchPlaceholder = 2131951821; // string
    public static final int EventsModuleSearchResults = 2131951822; // string
    public static final int EventsModuleTcsMembers = 2131951823; // string
    public static final int EventsModuleTitle = 2131951824; // string
    public static final int EventsModuleUnlimitedPlaces = 2131951825; // string
    public static final int EventsSortTypeDateLabel = 2131951826; // string
    public static final int EventsSortTypeDistanceLabel = 2131951827; // string
    public static final int EventsSortTypeLabel = 2131951828; // string
    public static final int EventsSortTypePriceLabel = 2131951829; // string
    public static final int ExpiredTitle = 2131951830; // string
    public static final int ExtendLabel = 2131951831; // string
    public static final int ExtendParkingMeterButton = 2131951832; // string
    public static final int ExtendedTitle = 2131951833; // string
    public static final int ExtensionPossible = 2131951834; // string
    public static final int FaqTitle = 2131951835; // string
    public static final int Favorites = 2131951836; // string
    public static final int FeedbackEmailTechnicalInfo = 2131951837; // string
    public static final int FirstName = 2131951838; // string
    public static final int ForgotPassword = 2131951839; // string
    public static final int FreePlaces = 2131951840; // string
    public static final int FreeSlots = 2131951841; // string
    /**
     * French, German and Italian are 2131951842, 2131951848 and 2131951871. The spacing between
     * them is uneven, 6 and then 23, so code that picks a language entry has to name the field
     * rather than step from one to the next.
     */
    public static final int French = 2131951842; // string
    public static final int Friday = 2131951843; // string
    public static final int FromToFormat = 2131951844; // string
    public static final int GasPriceModuleButton = 2131951845; // string
    public static final int GasPriceModuleText = 2131951846; // string
    public static final int GasPriceModuleTitle = 2131951847; // string
    public static final int German = 2131951848; // string
    public static final int GetCurrentLocation = 2131951849; // string
    public static final int GetPushDeviceToken = 2131951850; // string
    public static final int GiveAuthorizationPermissionMessage = 2131951851; // string
    public static final int GotIt = 2131951852; // string
    public static final int HandicapParkingTitle = 2131951853; // string
    public static final int HmsModuleIncompatibility = 2131951854; // string
    /**
     * HoursShortTitle, MinutesShortTitle and SecondsShortTitle are 2131951855, 2131951920 and
     * 2131952284, spread over 429 numbers, so a formatter for time units has to refer to each of
     * the three by name.
     */
    public static final int HoursShortTitle = 2131951855; // string
    public static final int ImpressumTitle = 2131951856; // string
    public static final int IncorrectPhoneFormatTitle = 2131951857; // string
    public static final int Info = 2131951858; // string
    public static final int InfoFeed = 2131951859; // string
    public static final int InfoFeedSettingsTitle = 2131951860; // string
    /**
     * Page three comes before page two in value: IntroPageThreeMessage is 2131951863 and
     * IntroPageTwoMessage is 2131951865. Each page keeps its message and title at adjacent values,
     * message first, but walking pages one, two, three by adding to IntroPageOneMessage would land
     * on the wrong entries.
     */
    public static final int IntroPageOneMessage = 2131951861; // string
    public static final int IntroPageOneTitle = 2131951862; // string
    public static final int IntroPageThreeMessage = 2131951863; // string
    public static final int IntroPageThreeTitle = 2131951864; // string
    public static final int IntroPageTwoMessage = 2131951865; // string
    public static final int IntroPageTwoTitle = 2131951866; // string
    public static final int IntroTextActivationAndOrderOfModules = 2131951867; // string
    public static final int IntroTextLoginTCSAccount = 2131951868; // string
    public static final int IntroTextManagementOfContent = 2131951869; // string
    public static final int IntroTextMenuForSettings = 2131951870; // string
    public static final int Italian = 2131951871; // string
    /**
     * Italian holds 2131951871, so 2131951872 has no field and this one takes 2131951873. A second
     * language identifier, currentLanguage, is 2131952804, 931 higher; the two differ in letter
     * case and in value and are not interchangeable.
     */
    public static final int LanguageValue = 2131951873; // string
    public static final int LastName = 2131951874; // string
    public static final int LastUpdate = 2131951875; // string
    /**
     * LastUpdate and LastUpdated differ by one letter and by one in value, 2131951875 and
     * 2131951876, so a slip between the two names still compiles and silently selects the other
     * entry.
     */
    public static final int LastUpdated = 2131951876; // string
    public static final int Latitude = 2131951877; // string
    public static final int LeavingRunningParcandiNotification = 2131951878; // string
    public static final int List = 2131951879; // string
    public static final int LocationPermissionNotGranted = 2131951880; // string
    public static final int LocationPromptText = 2131951881; // string
    public static final int Login = 2131951882; // string
    public static final int LoginIntro = 2131951883; // string
    public static final int LoginSuccessful = 2131951884; // string
    public static final int Logout = 2131951885; // string
    public static final int Longitude = 2131951886; // string
    /**
     * Each numbered advantage keeps a description and a title at adjacent values, description
     * first: advantage 1 uses 2131951887 and 2131951888, advantage 2 uses 2131951889 and
     * 2131951890, and advantage 3 uses 2131951891 and 2131951892. Code that loops over the three
     * advantages needs these six fields listed explicitly.
     */
    public static final int LoyaltyAdvantage1Description = 2131951887; // string
    public static final int LoyaltyAdvantage1Title = 2131951888; // string
    public static final int LoyaltyAdvantage2Description = 2131951889; // string
    public static final int LoyaltyAdvantage2Title = 2131951890; // string
    public static final int LoyaltyAdvantage3Description = 2131951891; // string
    public static final int LoyaltyAdvantage3Title = 2131951892; // string
    public static final int LoyaltyAdvantageDescriptionTitle = 2131951893; // string
    public static final int LoyaltyCurrentAdvantages = 2131951894; // string
    public static final int LoyaltyMaxLevelDescription = 2131951895; // string
    public static final int LoyaltyNextStatusLevel = 2131951896; // string
    public static final int LoyaltyStatusDescription = 2131951897; // string
    public static final int LoyaltyStatusLevel = 2131951898; // string
    public static final int LoyaltyToOfferButtonTitle = 2131951899; // string
    /**
     * This field and the next seven take the consecutive values 2131951900 through 2131951907.
     * Apart from the shared prefix they are ordinary int constants like the rest, and no member of
     * this class reads them.
     */
    public static final int MANUAL_CHANGE_NEEDED_NSCameraUsageDescription = 2131951900; // string
    public static final int MANUAL_CHANGE_NEEDED_NSFaceIDUsageDescription = 2131951901; // string
    public static final int MANUAL_CHANGE_NEEDED_NSLocationAlwaysAndWhenInUseUsageDescription = 2131951902; // string
    public static final int MANUAL_CHANGE_NEEDED_NSLocationAlwaysUsageDescription = 2131951903; // string
    public static final int MANUAL_CHANGE_NEEDED_NSLocationWhenInUseUsageDescription = 2131951904; // string
    public static final int MANUAL_CHANGE_NEEDED_NSMicrophoneUsageDescription = 2131951905; // string
    public static final int MANUAL_CHANGE_NEEDED_NSMotionUsageDescription = 2131951906; // string
    public static final int MANUAL_CHANGE_NEEDED_NSSpeechRecognitionUsageDescription = 2131951907; // string
    public static final int MCheckerDetails = 2131951908; // string
    public static final int MCheckerModuleName = 2131951909; // string
    public static final int Map = 2131951910; // string
    public static final int MasterCardTitle = 2131951911; // string
    /**
     * MaxParking and MaxParkingTime are 2131951912 and 2131951913, and the Min pair are 2131951918
     * and 2131951919. The bare form and the Time form are separate identifiers, so the choice
     * between them decides which entry a caller gets.
     */
    public static final int MaxParking = 2131951912; // string
    public static final int MaxParkingTime = 2131951913; // string
    public static final int Member = 2131951914; // string
    public static final int MembershipCardScanError = 2131951915; // string
    public static final int MembershipDate = 2131951916; // string
    public static final int MenuLegal = 2131951917; // string
    public static final int MinParking = 2131951918; // string
    public static final int MinParkingTime = 2131951919; // string
    public static final int MinutesShortTitle = 2131951920; // string
    public static final int MobilePhoneNumber = 2131951921; // string
    public static final int MobilePhoneNumberPlaceholder = 2131951922; // string
    public static final int ModuleConfigCustomSort = 2131951923; // string
    public static final int ModuleConfigDefaultSort = 2131951924; // string
    public static final int ModuleConfigGotItButton = 2131951925; // string
    public static final int ModuleConfigKeepOrderButton = 2131951926; // string
    public static final int ModuleConfigShowButton = 2131951927; // string
    public static final int ModuleConfigTitle = 2131951928; // string
    public static final int ModuleConfigUseSuggestedButton = 2131951929; // string
    /**
     * The seven day-name identifiers are not in week order: Monday 2131951930, Tuesday 2131952391,
     * Wednesday 2131952415, Thursday 2131952332, Friday 2131951843, Saturday 2131952282 and Sunday
     * 2131952308. Mapping a day index to an identifier therefore needs a table of these seven
     * fields, because Monday plus one is Month at 2131951931, not Tuesday.
     */
    public static final int Monday = 2131951930; // string
    public static final int Month = 2131951931; // string
    public static final int More = 2131951932; // string
    public static final int MyTCS = 2131951933; // string
    public static final int MyTCSIncluded = 2131951934; // string
    public static final int MyTCSMedicalCost = 2131951935; // string
    public static final int MyTCSPartnerCard = 2131951936; // string
    public static final int MyTCSRetryError = 2131951937; // string
    public static final int NearTrafficEventsSectionTitle = 2131951938; // string
    public static final int NearbyTCSContacts = 2131951939; // string
    public static final int NearestCarPark = 2131951940; // string
    public static final int NearestItems = 2131951941; // string
    public static final int NearestWebcams = 2131951942; // string
    public static final int New = 2131951943; // string
    public static final int NewSyreMex = 2131951944; // string
    public static final int NewEndTimeLabel = 2131951945; // string
    public static final int NewNotifications = 2131951946; // string
    public static final int NewsModuleNoContent = 2131951947; // string
    public static final int NewsPushSubscriptionTitle = 2131951948; // string
    public static final int Next = 2131951949; // string
    public static final int NoAudioResultsMessage = 2131951950; // string
    public static final int NoCarsAdded = 2131951951; // string
    public static final int NoChannels = 2131951952; // string
    public static final int NoCityTitle = 2131951953; // string
    public static final int NoContentModuleMessage = 2131951954; // string
    public static final int NoCurrentParkingFound = 2131951955; // string
    public static final int NoExtensionPossible = 2131951956; // string
    public static final int NoFreePlaces = 2131951957; // string
    public static final int NoInternetConnectionMessage = 2131951958; // string
    /**
     * NoInternetConnectionMessage and NoInternetConnectionMessageShort sit at 2131951958 and
     * 2131951959, so the suffix alone separates two entries that differ by one.
     */
    public static final int NoInternetConnectionMessageShort = 2131951959; // string
    public static final int NoMaximumTime = 2131951960; // string
    /**
     * NoMaximumTime, NoMinimalTime and NoMinimumTime hold 2131951960, 2131951961 and 2131951962.
     * The last two differ only in spelling yet are separate identifiers, so the name a caller
     * writes decides which entry it gets.
     */
    public static final int NoMinimalTime = 2131951961; // string
    public static final int NoMinimumTime = 2131951962; // string
    public static final int NoModulesTextDescription = 2131951963; // string
    public static final int NoNearByItems = 2131951964; // string
    public static final int NoNewsContentInOffline = 2131951965; // string
    public static final int NoParkingHistoryFound = 2131951966; // string
    public static final int NoPhoneNumber = 2131951967; // string
    public static final int NoPushPermissionError = 2131951968; // string
    /**
     * NoPushPermissionError holds 2131951968, so 2131951969 is left without a field and this one
     * takes 2131951970. From here the values climb by one per field up to TelriTixVisa at
     * 2131952000.
     */
    public static final int NoPushPermissionSettingsText = 2131951970; // string
    public static final int NoPushSubscriptions = 2131951971; // string
    public static final int NoRecentParkingFound = 2131951972; // string
    public static final int NoRefundPossibleOnEarlierCheckOut = 2131951973; // string
    public static final int NoToken = 2131951974; // string
    public static final int NotValidCarNumber = 2131951975; // string
    public static final int NotValidSwissCarNumber = 2131951976; // string
    public static final int NotificationExpiredMessage = 2131951977; // string
    public static final int Notifications = 2131951978; // string
    public static final int OK = 2131951979; // string
    /**
     * OffStreetAlreadyParkedMessage and OffStreetAlreadyParkedMessageX are neighbours at
     * 2131951980 and 2131951981. The trailing X makes a distinct identifier, as it does for
     * SupportMailInfo at 2131952314 and SupportMailInfoX at 2131952316, which have
     * SupportMailInfoPhone between them.
     */
    public static final int OffStreetAlreadyParkedMessage = 2131951980; // string
    public static final int OffStreetAlreadyParkedMessageX = 2131951981; // string
    public static final int OpenMap = 2131951982; // string
    public static final int OptionLabel = 2131951983; // string
    public static final int PaidParkingInfoLabel = 2131951984; // string
    public static final int ParcandiAccessControl = 2131951985; // string
    public static final int ParcandiNoFreeSpaces = 2131951986; // string
    public static final int ParcandiRunning24NotificationMessage = 2131951987; // string
    public static final int ParcandiRunning24NotificationTitle = 2131951988; // string
    public static final int ParkandiBackgroundLocationRationale = 2131951989; // string
    public static final int Parking = 2131951990; // string
    public static final int ParkingAlreadyRunningQuestion = 2131951991; // string
    public static final int ParkingAuthorizationError = 2131951992; // string
    public static final int ParkingCallButton = 2131951993; // string
    public static final int ParkingCarListTitle = 2131951994; // string
    public static final int ParkingCarSelect = 2131951995; // string
    /**
     * This field and the four TelriTix fields after it hold 2131951996 through 2131952000,
     * crossing from 2131951999 to 2131952000 with no number skipped.
     */
    public static final int TelriTixMastercard = 2131951996; // string
    public static final int TelriTixTCSMastercard = 2131951997; // string
    public static final int TelriTixTCSMastercardGold = 2131951998; // string
    public static final int TelriTixMelrivel = 2131951999; // string
    public static final int TelriTixVisa = 2131952000; // string
    /**
     * 2131952001 is skipped after TelriTixVisa.
     */
    public static final int ParkingCost = 2131952002; // string
    /**
     * From ParkingCost at 2131952002 through PermissionRationale at 2131952156, 155 fields take
     * every number with none skipped, the longest unbroken stretch in the class.
     */
    public static final int ParkingDailyTicket = 2131952003; // string
    public static final int ParkingDailyTicketCheckIn = 2131952004; // string
    public static final int ParkingDailyTicketHalfFare = 2131952005; // string
    public static final int ParkingDailyTicketHistory = 2131952006; // string
    public static final int ParkingDailyTicketTutorial = 2131952007; // string
    public static final int ParkingDatePickerDays = 2131952008; // string
    public static final int ParkingDatePickerMinutes = 2131952009; // string
    public static final int ParkingDatePickerTutorialMessage = 2131952010; // string
    public static final int ParkingDatePickerTutorialOptionPicker = 2131952011; // string
    public static final int ParkingDatePickerTutorialOptionWheel = 2131952012; // string
    public static final int ParkingDatePickerTutorialTitle = 2131952013; // string
    public static final int ParkingDemoCheckInPicker = 2131952014; // string
    public static final int ParkingDemoCheckInVehicle = 2131952015; // string
    public static final int ParkingDemoMapItem = 2131952016; // string
    public static final int ParkingDemoMapItemOffstreet = 2131952017; // string
    public static final int ParkingDemoMapLocation = 2131952018; // string
    public static final int ParkingDemoMapSearch = 2131952019; // string
    public static final int ParkingDemoMapSettings = 2131952020; // string
    public static final int ParkingDemoSettingsFaq = 2131952021; // string
    public static final int ParkingDemoSettingsHistory = 2131952022; // string
    public static final int ParkingDetailTitle = 2131952023; // string
    public static final int ParkingDetailsAdditionalInfo = 2131952024; // string
    public static final int ParkingDetailsAdditionalInfoEmergencyPhone = 2131952025; // string
    public static final int ParkingDetailsAdditionalInfoHeight = 2131952026; // string
    public static final int ParkingDetailsAdditionalInfoSlots = 2131952027; // string
    public static final int ParkingDetailsEndLabel = 2131952028; // string
    public static final int ParkingEndLabel = 2131952029; // string
    public static final int ParkingErrorAddingPayment = 2131952030; // string
    public static final int ParkingFee = 2131952031; // string
    public static final int ParkingFilterApplyFilterButton = 2131952032; // string
    public static final int ParkingFilterChargeDesc = 2131952033; // string
    public static final int ParkingFilterChargeTitle = 2131952034; // string
    public static final int ParkingFilterExtendableDesc = 2131952035; // string
    public static final int ParkingFilterExtendableLabel = 2131952036; // string
    public static final int ParkingFilterExtendableTitle = 2131952037; // string
    public static final int ParkingFilterFooterHighlightWord = 2131952038; // string
    public static final int ParkingFilterFooterMessage = 2131952039; // string
    public static final int ParkingFilterHeaderTitle = 2131952040; // string
    public static final int ParkingFilterNoOption = 2131952041; // string
    public static final int ParkingFilterOptionDesc = 2131952042; // string
    public static final int ParkingFilterOptionTitle = 2131952043; // string
    public static final int ParkingFilterRefundDesc = 2131952044; // string
    public static final int ParkingFilterRefundTitle = 2131952045; // string
    public static final int ParkingFilterReserveDesc = 2131952046; // string
    public static final int ParkingFilterReserveTitle = 2131952047; // string
    public static final int ParkingFilterServicesDesc = 2131952048; // string
    public static final int ParkingFilterServicesTitle = 2131952049; // string
    public static final int ParkingFilterSettingsDesc = 2131952050; // string
    public static final int ParkingFilterSettingsOnBoardingTitle = 2131952051; // string
    public static final int ParkingFilterSettingsTitle = 2131952052; // string
    public static final int ParkingFilterTicketDesc = 2131952053; // string
    public static final int ParkingFilterTicketTitle = 2131952054; // string
    public static final int ParkingFilterTypeAccPeople = 2131952055; // string
    public static final int ParkingFilterTypeDesc = 2131952056; // string
    public static final int ParkingFilterTypeOffstreet = 2131952057; // string
    public static final int ParkingFilterTypeTitle = 2131952058; // string
    public static final int ParkingHistoryButton = 2131952059; // string
    public static final int ParkingHouseTitle = 2131952060; // string
    public static final int ParkingInLastYear = 2131952061; // string
    public static final int ParkingInMonth = 2131952062; // string
    public static final int ParkingInWeek = 2131952063; // string
    public static final int ParkingInYear = 2131952064; // string
    public static final int ParkingLabel = 2131952065; // string
    public static final int ParkingListLocationPermissionPrompt = 2131952066; // string
    public static final int ParkingListTitle = 2131952067; // string
    public static final int ParkingLocationPermissionNegativeButton = 2131952068; // string
    public static final int ParkingLocationPermissionPositiveButton = 2131952069; // string
    public static final int ParkingLocationRequiredForCheckInMessage = 2131952070; // string
    public static final int ParkingLocationSettings = 2131952071; // string
    public static final int ParkingLocationTooFarFromArea = 2131952072; // string
    public static final int ParkingLoginErrorMessage = 2131952073; // string
    public static final int ParkingLoginMissingEmail = 2131952074; // string
    public static final int ParkingMapSearchPlaceHolder = 2131952075; // string
    public static final int ParkingMeterEndNotification = 2131952076; // string
    public static final int ParkingMeterEndNotificationTitle = 2131952077; // string
    public static final int ParkingModuleNoContent = 2131952078; // string
    public static final int ParkingModuleTitle = 2131952079; // string
    public static final int ParkingNoPriceStartConfirmation = 2131952080; // string
    public static final int ParkingNotPossibleDialogTitle = 2131952081; // string
    public static final int ParkingOpenSwissCarComment = 2131952082; // string
    public static final int ParkingOpenSwissCard = 2131952083; // string
    public static final int ParkingOpenSwissFeeText = 2131952084; // string
    public static final int ParkingOpeningHours = 2131952085; // string
    public static final int ParkingOptionsTitle = 2131952086; // string
    public static final int ParkingPark2City = 2131952087; // string
    public static final int ParkingPaymentCard = 2131952088; // string
    public static final int ParkingPaymentMelrivel = 2131952089; // string
    public static final int ParkingPreciseLocationRequired = 2131952090; // string
    public static final int ParkingProcessEndedLabel = 2131952091; // string
    public static final int ParkingPromoActivateButton = 2131952092; // string
    public static final int ParkingPromoAlreadyActivated = 2131952093; // string
    public static final int ParkingPromoAvailable = 2131952094; // string
    public static final int ParkingPromoAvailableAmount = 2131952095; // string
    public static final int ParkingPromoCancelDialogButton = 2131952096; // string
    public static final int ParkingPromoCarDialogButton = 2131952097; // string
    public static final int ParkingPromoExpTitle = 2131952098; // string
    public static final int ParkingPromoInfoMessage = 2131952099; // string
    public static final int ParkingPromoInfoNeededDialogMsg = 2131952100; // string
    public static final int ParkingPromoInfoNeededDialogTitle = 2131952101; // string
    public static final int ParkingPromoInfoTitle = 2131952102; // string
    public static final int ParkingPromoInputHint = 2131952103; // string
    public static final int ParkingPromoInputTitle = 2131952104; // string
    public static final int ParkingPromoNoteText = 2131952105; // string
    public static final int ParkingPromoNoteTitle = 2131952106; // string
    public static final int ParkingPromoPaymentDialogButton = 2131952107; // string
    public static final int ParkingPromoTitle = 2131952108; // string
    public static final int ParkingPromoUsed = 2131952109; // string
    public static final int ParkingProviderAdditionalInfoTrend = 2131952110; // string
    public static final int ParkingProviderDigitalParking = 2131952111; // string
    public static final int ParkingProviderE24 = 2131952112; // string
    public static final int ParkingProviderFilterTitle = 2131952113; // string
    public static final int ParkingProviderOpenSwiss = 2131952114; // string
    public static final int ParkingProviderParcandi = 2131952115; // string
    public static final int ParkingProviderPresto = 2131952116; // string
    public static final int ParkingProviderBratatix = 2131952117; // string
    public static final int ParkingProviderSepp = 2131952118; // string
    public static final int ParkingProviderViasuisse = 2131952119; // string
    public static final int ParkingReceiptGeneralError = 2131952120; // string
    public static final int ParkingRecipe = 2131952121; // string
    public static final int ParkingReservationEndNotification = 2131952122; // string
    public static final int ParkingResetDemo = 2131952123; // string
    public static final int ParkingResetDemoConfirmation = 2131952124; // string
    public static final int ParkingSaferpaySecureLabel = 2131952125; // string
    public static final int ParkingSettingsDefaultParking = 2131952126; // string
    public static final int ParkingSettingsHandicap = 2131952127; // string
    public static final int ParkingStartConfirmation = 2131952128; // string
    public static final int ParkingStartLabel = 2131952129; // string
    public static final int ParkingStorageLoggingPermission = 2131952130; // string
    public static final int ParkingStorageLogsPermissionDenied = 2131952131; // string
    public static final int ParkingTOS = 2131952132; // string
    public static final int ParkingTOSAcceptButton = 2131952133; // string
    public static final int ParkingTOSHeading = 2131952134; // string
    public static final int ParkingTOSMessage = 2131952135; // string
    public static final int ParkingTOSTitle = 2131952136; // string
    public static final int ParkingTOSUserAgreement = 2131952137; // string
    public static final int ParkingTcsMasterCardGoldInfo = 2131952138; // string
    public static final int ParkingTcsMasterCardInfo = 2131952139; // string
    public static final int ParkingTime = 2131952140; // string
    public static final int ParkingTitle = 2131952141; // string
    public static final int ParkingTotalCost = 2131952142; // string
    public static final int ParkingTypeFilterTitle = 2131952143; // string
    public static final int ParkingTypeParkings = 2131952144; // string
    public static final int ParkingTypeRoadParking = 2131952145; // string
    public static final int ParkingUnlimitedBooking = 2131952146; // string
    public static final int ParkingUserSettings = 2131952147; // string
    public static final int ParkingVehicleTypeCar = 2131952148; // string
    public static final int ParkingVehicleTypeMoto = 2131952149; // string
    public static final int Password = 2131952150; // string
    public static final int Pause = 2131952151; // string
    public static final int PaymentMethodDeleteConfirmation = 2131952152; // string
    public static final int PaymentMethodExpires = 2131952153; // string
    public static final int PaymentMethods = 2131952154; // string
    public static final int PermissionDeniedExplanation = 2131952155; // string
    public static final int PermissionRationale = 2131952156; // string
    /**
     * PermissionRationale holds 2131952156, then 2131952157 is skipped for this field at
     * 2131952158, and 2131952159 is skipped again before PleaseProvidePhoneNumber at 2131952160.
     */
    public static final int PlayAll = 2131952158; // string
    public static final int PleaseProvidePhoneNumber = 2131952160; // string
    public static final int PrestoParkAlreadyRunningMessage = 2131952161; // string
    public static final int PrestoParkAlreadyRunningTitle = 2131952162; // string
    public static final int PreviewBannerButton = 2131952163; // string
    public static final int PreviewBannerMessage = 2131952164; // string
    public static final int PreviewBannerTitle = 2131952165; // string
    public static final int PriceLabel = 2131952166; // string
    public static final int ProgressViewLoading = 2131952167; // string
    public static final int ProvideAlarmPermissionDescription = 2131952168; // string
    public static final int Provider = 2131952169; // string
    public static final int PushDebug = 2131952170; // string
    public static final int PushGroupAutobahn = 2131952171; // string
    public static final int PushGroupCarTrain = 2131952172; // string
    public static final int PushGroupMainRoad = 2131952173; // string
    /**
     * PushGroupMainRoad holds 2131952173, and 2131952174 and 2131952175 belong to no field, so
     * this identifier is 2131952176. PushNotificationsTitle, PushPermissionNotGranted and
     * PushScheduleButton then follow one apart.
     */
    public static final int PushNotificationsPrompt = 2131952176; // string
    public static final int PushNotificationsTitle = 2131952177; // string
    public static final int PushPermissionNotGranted = 2131952178; // string
    public static final int PushScheduleButton = 2131952179; // string
    /**
     * PushScheduleButton holds 2131952179 and 2131952180 is unassigned, so this field is
     * 2131952181; PushSubscription continues at 2131952182.
     */
    public static final int PushSettingsButtonHms = 2131952181; // string
    public static final int PushSubscription = 2131952182; // string
    public static final int PushSubscriptionFor = 2131952183; // string
    /**
     * This field begins 59 identifiers that share the QP prefix and take 2131952184 through
     * 2131952242 with none skipped. The run then carries straight on into the Rate fields at
     * 2131952243.
     */
    public static final int QPActivatedMessage = 2131952184; // string
    public static final int QPActivationNotificationText = 2131952185; // string
    public static final int QPAlwaysLocationMissing = 2131952186; // string
    public static final int QPAlwaysLocationPermission = 2131952187; // string
    public static final int QPDeactivationNotificationText = 2131952188; // string
    public static final int QPFaq = 2131952189; // string
    public static final int QPFaqDesc = 2131952190; // string
    public static final int QPFeatureNotEnoughPermissions = 2131952191; // string
    public static final int QPForegroundNotificationAlertMessage = 2131952192; // string
    public static final int QPForegroundNotificationAlertTitle = 2131952193; // string
    public static final int QPHowItWorks = 2131952194; // string
    public static final int QPIntroFirstStepBottomText = 2131952195; // string
    public static final int QPIntroFirstStepTitle = 2131952196; // string
    public static final int QPIntroFirstStepTopText = 2131952197; // string
    public static final int QPIntroSecondStepBottomText = 2131952198; // string
    public static final int QPIntroSecondStepTitle = 2131952199; // string
    public static final int QPIntroSecondStepTopText = 2131952200; // string
    public static final int QPNotificationPermissionDescription = 2131952201; // string
    public static final int QPNotificationPermissionTitle = 2131952202; // string
    public static final int QPNotificationTitle = 2131952203; // string
    public static final int QPOnboardingButtonEnable = 2131952204; // string
    public static final int QPOnboardingButtonLater = 2131952205; // string
    public static final int QPOnboardingButtonNext = 2131952206; // string
    public static final int QPOnboardingFirstStepDesc = 2131952207; // string
    public static final int QPOnboardingFirstStepTitle = 2131952208; // string
    public static final int QPOnboardingSecondStepDesc = 2131952209; // string
    public static final int QPOnboardingSecondStepTitle = 2131952210; // string
    public static final int QPPermissionAuthorize = 2131952211; // string
    public static final int QPPermissionButtonLater = 2131952212; // string
    public static final int QPPermissionNotEnoughDesc = 2131952213; // string
    public static final int QPPermissionNotEnoughTitle = 2131952214; // string
    public static final int QPPushPermissionDeniedMessage = 2131952215; // string
    public static final int QPPushPermissionDialogDescription = 2131952216; // string
    public static final int QPPushPermissionDialogTitle = 2131952217; // string
    public static final int QPQuestionnaireAnswerRequired = 2131952218; // string
    public static final int QPQuestionnaireBack = 2131952219; // string
    public static final int QPQuestionnaireErrorAlert = 2131952220; // string
    public static final int QPQuestionnaireExitAlert = 2131952221; // string
    public static final int QPQuestionnaireFeedbackDesc = 2131952222; // string
    public static final int QPQuestionnaireNext = 2131952223; // string
    public static final int QPQuestionnairePromptAnswer = 2131952224; // string
    public static final int QPQuestionnairePromptDesc = 2131952225; // string
    public static final int QPQuestionnairePromptLater = 2131952226; // string
    public static final int QPQuestionnairePromptTitle = 2131952227; // string
    public static final int QPQuestionnaireProvideFeedback = 2131952228; // string
    public static final int QPQuestionnaireSubmit = 2131952229; // string
    public static final int QPQuestionnaireSuccessAlert = 2131952230; // string
    public static final int QPQuestionnaireYourAnswer = 2131952231; // string
    public static final int QPReceivedEventTitle = 2131952232; // string
    public static final int QPSwitchTTS = 2131952233; // string
    public static final int QPTestAudio = 2131952234; // string
    public static final int QPTestAudioMessage = 2131952235; // string
    public static final int QPTestNow = 2131952236; // string
    public static final int QPTrafficActivateAudioMessages = 2131952237; // string
    public static final int QPTrafficAudioAutoRepeat = 2131952238; // string
    public static final int QPTrafficAudioInfo = 2131952239; // string
    public static final int QPTrafficAudioRepeatCount = 2131952240; // string
    public static final int QPUnknownLocationPermission = 2131952241; // string
    public static final int QPVehicleActivityRecognizedMessage = 2131952242; // string
    public static final int RateButton = 2131952243; // string
    public static final int RateCancelButton = 2131952244; // string
    public static final int RateLaterButton = 2131952245; // string
    public static final int RateMessage = 2131952246; // string
    public static final int RateTitle = 2131952247; // string
    public static final int ReceiptDownloadedMessage = 2131952248; // string
    /**
     * ReceiptDownloadedMessage holds 2131952248, 2131952249 is unassigned and this field takes
     * 2131952250. From here 39 fields, this one included, run unbroken to SendTestSystemMessage at
     * 2131952288.
     */
    public static final int RecentParkingTitle = 2131952250; // string
    public static final int RedirectHuaweiUsers = 2131952251; // string
    public static final int RefPersoNumber = 2131952252; // string
    public static final int RefreshButton = 2131952253; // string
    public static final int RefundPossibleOnEarlierCheckOut = 2131952254; // string
    public static final int Register = 2131952255; // string
    public static final int RemainingLabel = 2131952256; // string
    public static final int RemainingSecondsLabel = 2131952257; // string
    public static final int RemoveFavorite = 2131952258; // string
    public static final int RemoveFavoriteAlertTitle = 2131952259; // string
    public static final int RemoveFromFavorite = 2131952260; // string
    public static final int RemoveOld = 2131952261; // string
    public static final int RequiredLocationAccessForParking = 2131952262; // string
    public static final int ReservationEndLabel = 2131952263; // string
    public static final int ReservedParkingTitle = 2131952264; // string
    public static final int ResetParkingDatePickerTutorial = 2131952265; // string
    public static final int RestartAppMessage_ = 2131952266; // string
    public static final int RetryButton = 2131952267; // string
    public static final int RouteButton = 2131952268; // string
    /**
     * This field and the six Bratatix-prefixed fields after it hold 2131952269 through 2131952275.
     * ParkingProviderBratatix, declared earlier at 2131952117, is 152 lower and has no link in
     * value to these seven.
     */
    public static final int Bratatix = 2131952269; // string
    public static final int BratatixEinfach = 2131952270; // string
    public static final int BratatixMultiTransportTitle = 2131952271; // string
    public static final int BratatixPersonalTransportTitle = 2131952272; // string
    public static final int BratatixPublicTransportTitle = 2131952273; // string
    public static final int BratatixPushTitleNavigation = 2131952274; // string
    public static final int BratatixSelectTransport = 2131952275; // string
    public static final int RunningOpenSwissParkingTitle = 2131952276; // string
    public static final int RunningParcandiParkingTimeLabel = 2131952277; // string
    public static final int RunningParcandiParkingTitle = 2131952278; // string
    public static final int RunningParkingTimeLabel = 2131952279; // string
    public static final int RunningParkingTitle = 2131952280; // string
    /**
     * Like every field here it holds only an int, 2131952281, not text. RunningParkingTitle at
     * 2131952280 and Saturday at 2131952282 leave no unassigned number on either side of it.
     */
    public static final int STR_KEY = 2131952281; // string
    public static final int Saturday = 2131952282; // string
    public static final int Save = 2131952283; // string
    public static final int SecondsShortTitle = 2131952284; // string
    public static final int Section = 2131952285; // string
    public static final int SelectedParkingDatePickerTitle = 2131952286; // string
    public static final int SendTestMessage = 2131952287; // string
    public static final int SendTestSystemMessage = 2131952288; // string
    /**
     * SendTestSystemMessage holds 2131952288, so 2131952289 has no field and this one takes
     * 2131952290. UnknownError at 2131952396 is a distinct identifier 106 higher, so the two error
     * entries are not interchangeable.
     */
    public static final int ServerUnknownError = 2131952290; // string
    public static final int SetParkingTimeLabel = 2131952291; // string
    public static final int Settings = 2131952292; // string
    /**
     * The three TelnoLia fields, 2131952293 to 2131952295, sit between Settings at 2131952292 and
     * SettingsNotificationsScreenTitle at 2131952296 with no number skipped on either side.
     */
    public static final int TelnoLiaDeactivateModule = 2131952293; // string
    public static final int TelnoLiaReorderModule = 2131952294; // string
    public static final int TelnoLiaSave = 2131952295; // string
    public static final int SettingsNotificationsScreenTitle = 2131952296; // string
    public static final int ShowAllNewsButtonTitle = 2131952297; // string
    /**
     * ShowAllNewsButtonTitle holds 2131952297 and this field 2131952299, so 2131952298 is
     * unassigned; ShowWebcamsFavoritesValue follows at 2131952300.
     */
    public static final int ShowWebcamsFavoritesTitle = 2131952299; // string
    public static final int ShowWebcamsFavoritesValue = 2131952300; // string
    public static final int Skip = 2131952301; // string
    public static final int SleepSectionTitle = 2131952302; // string
    public static final int StartParkingButton = 2131952303; // string
    public static final int StartupAlertMessage = 2131952304; // string
    public static final int State = 2131952305; // string
    public static final int StopParkingMeterButton = 2131952306; // string
    /**
     * StopParkingMeterButton holds 2131952306 and Sunday 2131952308, leaving 2131952307 without a
     * field. Sunday is 26 above Saturday at 2131952282, so even the two weekend days are not
     * neighbours.
     */
    public static final int Sunday = 2131952308; // string
    public static final int SupportEmailCC = 2131952309; // string
    public static final int SupportFeedback = 2131952310; // string
    public static final int SupportFeedbackEmailSubject = 2131952311; // string
    public static final int SupportMailAlert = 2131952312; // string
    public static final int SupportMailFeedbackHint = 2131952313; // string
    public static final int SupportMailInfo = 2131952314; // string
    public static final int SupportMailInfoPhone = 2131952315; // string
    public static final int SupportMailInfoX = 2131952316; // string
    public static final int SupportMailInvalidEmail = 2131952317; // string
    public static final int SupportMailNameSurnameLabel = 2131952318; // string
    public static final int SupportMailRequiredInfo = 2131952319; // string
    public static final int SupportMailSuccessful = 2131952320; // string
    public static final int SupportMailTitle = 2131952321; // string
    /**
     * SupportMailTitle holds 2131952321, so 2131952322 is unassigned and the SwipeForDelete pair
     * take 2131952323 and 2131952324.
     */
    public static final int SwipeForDeleteDeletedButton = 2131952323; // string
    public static final int SwipeForDeleteUndoButton = 2131952324; // string
    public static final int TCSInternationalEmergencyCall = 2131952325; // string
    public static final int TCSSwitzerlandEmergencyCall = 2131952326; // string
    public static final int TCS_PushMessage = 2131952327; // string
    /**
     * The field before this one holds 2131952327, so 2131952328 has no field and this one takes
     * 2131952329. From here 65 fields, this one included, run without a skip to
     * TwoTimeSlidersTitle at 2131952393.
     */
    public static final int TermsAndConditionsTitle = 2131952329; // string
    public static final int TestCall = 2131952330; // string
    public static final int ThanksForParkingMessage = 2131952331; // string
    public static final int Thursday = 2131952332; // string
    public static final int TimeRange = 2131952333; // string
    /**
     * Today, Tomorrow and Yesterday are 2131952334, 2131952336 and 2131952418, and Token lies
     * between the first two at 2131952335, so a label for a relative day has to be picked by field
     * name.
     */
    public static final int Today = 2131952334; // string
    public static final int Token = 2131952335; // string
    public static final int Tomorrow = 2131952336; // string
    public static final int Traffic = 2131952337; // string
    public static final int TrafficActivatePushLabel = 2131952338; // string
    public static final int TrafficAudioSettingsDesc = 2131952339; // string
    public static final int TrafficAudioSettingsTitle = 2131952340; // string
    public static final int TrafficCategoryFilterTitle = 2131952341; // string
    public static final int TrafficCategoryRoadCondition = 2131952342; // string
    public static final int TrafficDataListPlaceholder = 2131952343; // string
    public static final int TrafficDeactivateDay = 2131952344; // string
    public static final int TrafficDemoBottomWidget = 2131952345; // string
    public static final int TrafficDemoButtonOk = 2131952346; // string
    public static final int TrafficDemoButtonSkip = 2131952347; // string
    public static final int TrafficDemoFilter = 2131952348; // string
    public static final int TrafficDemoIncidents = 2131952349; // string
    public static final int TrafficDemoPushMessages = 2131952350; // string
    public static final int TrafficDemoSearch = 2131952351; // string
    public static final int TrafficDetail = 2131952352; // string
    public static final int TrafficDisablePush = 2131952353; // string
    public static final int TrafficEnablePush = 2131952354; // string
    public static final int TrafficEnterAddressHint = 2131952355; // string
    public static final int TrafficListLocationPermissionPrompt = 2131952356; // string
    public static final int TrafficLoadMapSectionButton = 2131952357; // string
    public static final int TrafficLocationDialogMessage = 2131952358; // string
    public static final int TrafficLocationDialogTitle = 2131952359; // string
    public static final int TrafficMapLocationPermissionPrompt = 2131952360; // string
    public static final int TrafficModuleNoContent = 2131952361; // string
    public static final int TrafficMoreFiltersButton = 2131952362; // string
    public static final int TrafficMySubscriptionsButton = 2131952363; // string
    public static final int TrafficNearby = 2131952364; // string
    public static final int TrafficPushDeactivated = 2131952365; // string
    public static final int TrafficPushNotificationsPromptText = 2131952366; // string
    public static final int TrafficPushSettingsDesc = 2131952367; // string
    public static final int TrafficPushSettingsTitle = 2131952368; // string
    public static final int TrafficPushTimeRange = 2131952369; // string
    public static final int TrafficPushTrigger = 2131952370; // string
    public static final int TrafficRedMessageAddText = 2131952371; // string
    public static final int TrafficRepeatAudioCommand = 2131952372; // string
    public static final int TrafficResetMapPushIntro = 2131952373; // string
    public static final int TrafficSearchData = 2131952374; // string
    public static final int TrafficSetNotifications = 2131952375; // string
    public static final int TrafficSettingsAudioNotifications = 2131952376; // string
    public static final int TrafficSettingsAudioNotificationsActive = 2131952377; // string
    public static final int TrafficSettingsPushNotifications = 2131952378; // string
    public static final int TrafficShowQPIntro = 2131952379; // string
    public static final int TrafficSilentModeSettingsDesc = 2131952380; // string
    public static final int TrafficSilentModeSettingsExplanation = 2131952381; // string
    public static final int TrafficSilentModeSettingsTitle = 2131952382; // string
    public static final int TrafficTimeFilterTitle = 2131952383; // string
    /**
     * The five TranslationInfoScreen_ fields take 2131952384 to 2131952388. The underscore is part
     * of each Java name, so a reference written without it does not resolve to these fields.
     */
    public static final int TranslationInfoScreen_Description = 2131952384; // string
    public static final int TranslationInfoScreen_LanguageList = 2131952385; // string
    public static final int TranslationInfoScreen_Phone = 2131952386; // string
    public static final int TranslationInfoScreen_WebButton = 2131952387; // string
    public static final int TranslationInfoScreen_WebLink = 2131952388; // string
    public static final int TranslationServices = 2131952389; // string
    public static final int TransmitEmergencyInfoText = 2131952390; // string
    public static final int Tuesday = 2131952391; // string
    public static final int MelrivelTitle = 2131952392; // string
    public static final int TwoTimeSlidersTitle = 2131952393; // string
    /**
     * TwoTimeSlidersTitle holds 2131952393, 2131952394 is unassigned, and this field takes
     * 2131952395. UnknownError, UnknownUserType, UpdateAppToEditSubscriptions and
     * UpdateAppVersionText then follow one apart up to 2131952399.
     */
    public static final int UnableToReadDataError = 2131952395; // string
    public static final int UnknownError = 2131952396; // string
    public static final int UnknownUserType = 2131952397; // string
    public static final int UpdateAppToEditSubscriptions = 2131952398; // string
    public static final int UpdateAppVersionText = 2131952399; // string
    /**
     * 2131952400 has no field, so UserAccountLogoutMessage is 2131952401. From here 49 fields,
     * this one included, run unbroken to the last abc_ field at 2131952449.
     */
    public static final int UserAccountLogoutMessage = 2131952401; // string
    public static final int UserLocationTitle = 2131952402; // string
    public static final int UserType = 2131952403; // string
    public static final int UsernamePasswordIncorrectText = 2131952404; // string
    public static final int ValidFromUntilFormat = 2131952405; // string
    public static final int ValidFromUntilFormatNIS = 2131952406; // string
    public static final int ValidTitle = 2131952407; // string
    public static final int ValidUntil = 2131952408; // string
    public static final int Variable = 2131952409; // string
    public static final int VehicleLabel = 2131952410; // string
    public static final int VisaTitle = 2131952411; // string
    public static final int WebcamListLocationPermissionPrompt = 2131952412; // string
    /**
     * NewsModuleNoContent, ParkingModuleNoContent, TrafficModuleNoContent and this field are
     * 2131951947, 2131952078, 2131952361 and 2131952413, and the general NoContentModuleMessage is
     * 2131951954. A module that needs its empty-state identifier has to name the right one of
     * these five.
     */
    public static final int WebcamModuleNoContent = 2131952413; // string
    public static final int Webcams = 2131952414; // string
    public static final int Wednesday = 2131952415; // string
    public static final int WelcomeLabelText = 2131952416; // string
    public static final int Year = 2131952417; // string
    public static final int Yesterday = 2131952418; // string
    public static final int YourLocation = 2131952419; // string
    public static final int YourServices = 2131952420; // string
    public static final int YourServicesNoteText = 2131952421; // string
    public static final int ZoomInMessage = 2131952422; // string
    /**
     * This starts the 27 lowercase abc_ fields, 2131952423 through 2131952449. Java names are
     * case-sensitive, so these sit beside the capitalised fields above without any clash, and each
     * is still a plain int constant like them.
     */
    public static final int abc_action_bar_home_description = 2131952423; // string
    public static final int abc_action_bar_up_description = 2131952424; // string
    public static final int abc_action_menu_overflow_description = 2131952425; // string
    public static final int abc_action_mode_done = 2131952426; // string
    public static final int abc_activity_chooser_view_see_all = 2131952427; // string
    public static final int abc_activitychooserview_choose_application = 2131952428; // string
    public static final int abc_capital_off = 2131952429; // string
    public static final int abc_capital_on = 2131952430; // string
    public static final int abc_menu_alt_shortcut_label = 2131952431; // string
    public static final int abc_menu_ctrl_shortcut_label = 2131952432; // string
    public static final int abc_menu_delete_shortcut_label = 2131952433; // string
    public static final int abc_menu_enter_shortcut_label = 2131952434; // string
    public static final int abc_menu_function_shortcut_label = 2131952435; // string
    public static final int abc_menu_meta_shortcut_label = 2131952436; // string
    public static final int abc_menu_shift_shortcut_label = 2131952437; // string
    public static final int abc_menu_space_shortcut_label = 2131952438; // string
    public static final int abc_menu_sym_shortcut_label = 2131952439; // string
    public static final int abc_prepend_shortcut_label = 2131952440; // string
    public static final int abc_search_hint = 2131952441; // string
    public static final int abc_searchview_description_clear = 2131952442; // string
    public static final int abc_searchview_description_query = 2131952443; // string
    public static final int abc_searchview_description_search = 2131952444; // string
    public static final int abc_searchview_description_submit = 2131952445; // string
    public static final int abc_searchview_description_voice = 2131952446; // string
    public static final int abc_shareactionprovider_share_with = 2131952447; // string
    public static final int abc_shareactionprovider_share_with_application = 2131952448; // string
    public static final int abc_toolbar_collapse_description = 2131952449; // string
    /**
     * After the abc_ run ends at 2131952449, the 13 numbers 2131952450 to 2131952462 belong to no
     * field, so this identifier is 2131952463.
     */
    public static final int androidx_startup = 2131952463; // string
    /**
     * 2131952464 is skipped as well; app_loading and app_name then take 2131952465 and 2131952466,
     * followed by appbar_scrolling_view_behavior at 2131952467.
     */
    public static final int app_loading = 2131952465; // string
    public static final int app_name = 2131952466; // string
    public static final int appbar_scrolling_view_behavior = 2131952467; // string
    /**
     * 21 numbers, 2131952468 to 2131952488, have no field, so the six appstore_ fields start here
     * at 2131952489 and end at 2131952494.
     */
    public static final int appstore_app_description = 2131952489; // string
    public static final int appstore_app_keywords = 2131952490; // string
    public static final int appstore_app_name = 2131952491; // string
    public static final int appstore_app_promotional_text = 2131952492; // string
    public static final int appstore_app_release_notes = 2131952493; // string
    public static final int appstore_app_subtitle = 2131952494; // string
    /**
     * Seven numbers, 2131952495 to 2131952501, are unassigned before this field at 2131952502. It
     * and the next seven fields then climb by one to broker_processing at 2131952509.
     */
    public static final int bottom_sheet_behavior = 2131952502; // string
    public static final int bottomsheet_action_expand_halfway = 2131952503; // string
    public static final int broker_helper_manifest = 2131952504; // string
    public static final int broker_helper_package = 2131952505; // string
    public static final int broker_helper_redirect = 2131952506; // string
    public static final int broker_helper_signature = 2131952507; // string
    public static final int broker_helper_title = 2131952508; // string
    public static final int broker_processing = 2131952509; // string
    /**
     * Seven numbers, 2131952510 to 2131952516, are skipped again, and the character_counter fields
     * start at 2131952517. This run of five ends at clear_text_end_icon_content_description,
     * 2131952521.
     */
    public static final int character_counter_content_description = 2131952517; // string
    public static final int character_counter_overflowed_content_description = 2131952518; // string
    public static final int character_counter_pattern = 2131952519; // string
    public static final int chip_text = 2131952520; // string
    public static final int clear_text_end_icon_content_description = 2131952521; // string
    /**
     * The widest span without a field in the class lies just before this one: the 250 numbers
     * 2131952522 through 2131952771. This field, 2131952772, starts fifteen common_ fields with
     * consecutive values up to 2131952786.
     */
    public static final int common_google_play_services_enable_button = 2131952772; // string
    public static final int common_google_play_services_enable_text = 2131952773; // string
    public static final int common_google_play_services_enable_title = 2131952774; // string
    public static final int common_google_play_services_install_button = 2131952775; // string
    public static final int common_google_play_services_install_text = 2131952776; // string
    public static final int common_google_play_services_install_title = 2131952777; // string
    public static final int common_google_play_services_notification_channel_name = 2131952778; // string
    public static final int common_google_play_services_notification_ticker = 2131952779; // string
    public static final int common_google_play_services_unknown_issue = 2131952780; // string
    public static final int common_google_play_services_unsupported_text = 2131952781; // string
    public static final int common_google_play_services_update_button = 2131952782; // string
    public static final int common_google_play_services_update_text = 2131952783; // string
    public static final int common_google_play_services_update_title = 2131952784; // string
    public static final int common_google_play_services_updating_text = 2131952785; // string
    public static final int common_google_play_services_wear_update_text = 2131952786; // string
    /**
     * Three numbers, 2131952787 to 2131952789, are unassigned before common_open_on_phone at
     * 2131952790, and one more, 2131952791, before common_signin_button_text at 2131952792. Its
     * _long variant sits right after it at 2131952793.
     */
    public static final int common_open_on_phone = 2131952790; // string
    public static final int common_signin_button_text = 2131952792; // string
    public static final int common_signin_button_text_long = 2131952793; // string
    /**
     * Ten numbers, 2131952794 to 2131952803, have no field before currentLanguage. It and dada
     * then hold 2131952804 and 2131952805, the only two fields between the common_ run and
     * error_icon_content_description.
     */
    public static final int currentLanguage = 2131952804; // string
    public static final int dada = 2131952805; // string
    /**
     * Eight numbers, 2131952806 to 2131952813, have no field, so this identifier is 2131952814.
     * Five more, 2131952815 to 2131952819, are skipped before the error_parking_ fields begin.
     */
    public static final int error_icon_content_description = 2131952814; // string
    /**
     * The 40 error_parking_ fields take 2131952820 through 2131952859 in a row, ordered by the
     * suffix read as text, not as a number: error_parking_1000 and error_parking_1001 come between
     * error_parking_100 and error_parking_101. A numeric error code therefore has no arithmetic
     * link to its field and needs an explicit mapping.
     */
    public static final int error_parking_100 = 2131952820; // string
    public static final int error_parking_1000 = 2131952821; // string
    public static final int error_parking_1001 = 2131952822; // string
    public static final int error_parking_101 = 2131952823; // string
    public static final int error_parking_102 = 2131952824; // string
    public static final int error_parking_110 = 2131952825; // string
    public static final int error_parking_111 = 2131952826; // string
    public static final int error_parking_120 = 2131952827; // string
    public static final int error_parking_130 = 2131952828; // string
    public static final int error_parking_131 = 2131952829; // string
    public static final int error_parking_140 = 2131952830; // string
    /**
     * error_parking_2 at 2131952831 follows error_parking_140 and precedes error_parking_2000.
     * Code 2 sorts after 140 here because its first character, 2, is greater than 1.
     */
    public static final int error_parking_2 = 2131952831; // string
    public static final int error_parking_2000 = 2131952832; // string
    public static final int error_parking_2001 = 2131952833; // string
    public static final int error_parking_2002 = 2131952834; // string
    public static final int error_parking_202 = 2131952835; // string
    public static final int error_parking_203 = 2131952836; // string
    public static final int error_parking_206 = 2131952837; // string
    public static final int error_parking_207 = 2131952838; // string
    public static final int error_parking_2500 = 2131952839; // string
    public static final int error_parking_2501 = 2131952840; // string
    public static final int error_parking_2503 = 2131952841; // string
    public static final int error_parking_2504 = 2131952842; // string
    public static final int error_parking_2505 = 2131952843; // string
    public static final int error_parking_2506 = 2131952844; // string
    public static final int error_parking_2600 = 2131952845; // string
    public static final int error_parking_2750 = 2131952846; // string
    public static final int error_parking_3000 = 2131952847; // string
    public static final int error_parking_3001 = 2131952848; // string
    public static final int error_parking_3002 = 2131952849; // string
    public static final int error_parking_3003 = 2131952850; // string
    public static final int error_parking_3500 = 2131952851; // string
    public static final int error_parking_4000 = 2131952852; // string
    public static final int error_parking_4001 = 2131952853; // string
    public static final int error_parking_4002 = 2131952854; // string
    public static final int error_parking_4003 = 2131952855; // string
    /**
     * error_parking_403 holds 2131952856, between error_parking_4003 and error_parking_4500. No
     * field exists for codes such as 404 or 2502, so a table from codes to these fields has
     * entries only for the suffixes declared here.
     */
    public static final int error_parking_403 = 2131952856; // string
    public static final int error_parking_4500 = 2131952857; // string
    public static final int error_parking_4501 = 2131952858; // string
    public static final int error_parking_4502 = 2131952859; // string
    /**
     * The 57 numbers 2131952860 to 2131952916 have no field after the last error_parking_ entry,
     * so this one is 2131952917. The two fab_transformation_ fields follow at 2131952918 and
     * 2131952919.
     */
    public static final int exposed_dropdown_menu_content_description = 2131952917; // string
    public static final int fab_transformation_scrim_behavior = 2131952918; // string
    public static final int fab_transformation_sheet_behavior = 2131952919; // string
    /**
     * Three numbers, 2131952920 to 2131952922, are unassigned before this field at 2131952923, and
     * two more, 2131952924 and 2131952925, before gcmSenderId. Like every field here, gcmSenderId
     * holds only the int 2131952926.
     */
    public static final int fcm_fallback_notification_channel_label = 2131952923; // string
    public static final int gcmSenderId = 2131952926; // string
    /**
     * Eighteen numbers, 2131952927 to 2131952944, have no field; header and header_hint then hold
     * 2131952945 and 2131952946.
     */
    public static final int header = 2131952945; // string
    public static final int header_hint = 2131952946; // string
    /**
     * 2131952947 and 2131952948 are unassigned before this field at 2131952949, and 2131952950 and
     * 2131952951 after it, ahead of the five http_auth_dialog_ fields at 2131952952 through
     * 2131952956.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131952949; // string
    public static final int http_auth_dialog_cancel = 2131952952; // string
    public static final int http_auth_dialog_login = 2131952953; // string
    public static final int http_auth_dialog_password = 2131952954; // string
    public static final int http_auth_dialog_title = 2131952955; // string
    public static final int http_auth_dialog_username = 2131952956; // string
    /**
     * 2131952957 and 2131952958 belong to no field, so icon_content_description is 2131952959. The
     * next 41 numbers, 2131952960 through 2131953000, are also unassigned.
     */
    public static final int icon_content_description = 2131952959; // string
    /**
     * item_view_role_description, at 2131953001, is the first identifier above 2131953000;
     * 2131953002 is then skipped before label.
     */
    public static final int item_view_role_description = 2131953001; // string
    /**
     * label, label_102 and label_102_FAM take 2131953003 to 2131953005. The suffixes are part of
     * the Java names, so label_102 and label_102_FAM are as separate from label as any two fields
     * here.
     */
    public static final int label = 2131953003; // string
    public static final int label_102 = 2131953004; // string
    public static final int label_102_FAM = 2131953005; // string
    /**
     * Four numbers, 2131953006 to 2131953009, are unassigned, and then fifteen m3_ fields run from
     * 2131953010 to 2131953024 without a skip.
     */
    public static final int m3_ref_typeface_brand_medium = 2131953010; // string
    public static final int m3_ref_typeface_brand_regular = 2131953011; // string
    public static final int m3_ref_typeface_plain_medium = 2131953012; // string
    public static final int m3_ref_typeface_plain_regular = 2131953013; // string
    public static final int m3_sys_motion_easing_emphasized = 2131953014; // string
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131953015; // string
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131953016; // string
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131953017; // string
    public static final int m3_sys_motion_easing_legacy = 2131953018; // string
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131953019; // string
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131953020; // string
    public static final int m3_sys_motion_easing_linear = 2131953021; // string
    public static final int m3_sys_motion_easing_standard = 2131953022; // string
    public static final int m3_sys_motion_easing_standard_accelerate = 2131953023; // string
    public static final int m3_sys_motion_easing_standard_decelerate = 2131953024; // string
    /**
     * map_api_key holds 2131953029, after the four unassigned numbers 2131953025 to 2131953028.
     * Like the rest of the class it carries an int identifier and nothing else.
     */
    public static final int map_api_key = 2131953029; // string
    /**
     * The 24 numbers 2131953030 to 2131953053 have no field. This field starts twenty material_
     * fields that climb by one to 2131953073.
     */
    public static final int material_clock_display_divider = 2131953054; // string
    public static final int material_clock_toggle_content_description = 2131953055; // string
    public static final int material_hour_selection = 2131953056; // string
    public static final int material_hour_suffix = 2131953057; // string
    public static final int material_minute_selection = 2131953058; // string
    public static final int material_minute_suffix = 2131953059; // string
    public static final int material_motion_easing_accelerated = 2131953060; // string
    public static final int material_motion_easing_decelerated = 2131953061; // string
    public static final int material_motion_easing_emphasized = 2131953062; // string
    public static final int material_motion_easing_linear = 2131953063; // string
    public static final int material_motion_easing_standard = 2131953064; // string
    public static final int material_slider_range_end = 2131953065; // string
    public static final int material_slider_range_start = 2131953066; // string
    public static final int material_timepicker_am = 2131953067; // string
    public static final int material_timepicker_clock_mode_description = 2131953068; // string
    public static final int material_timepicker_hour = 2131953069; // string
    public static final int material_timepicker_minute = 2131953070; // string
    public static final int material_timepicker_pm = 2131953071; // string
    public static final int material_timepicker_select_time = 2131953072; // string
    public static final int material_timepicker_text_input_mode_description = 2131953073; // string
    /**
     * 2131953074 has no field. Three numbered menu entries then follow, each as a title and a
     * Condensed variant at adjacent values: menu1 at 2131953075 and 2131953076, menu2 at
     * 2131953077 and 2131953078, menu3 at 2131953079 and 2131953080.
     */
    public static final int menu1title = 2131953075; // string
    public static final int menu1titleCondensed = 2131953076; // string
    public static final int menu2title = 2131953077; // string
    public static final int menu2titleCondensed = 2131953078; // string
    public static final int menu3title = 2131953079; // string
    public static final int menu3titleCondensed = 2131953080; // string
    /**
     * Six numbers, 2131953081 to 2131953086, are skipped before this field. It starts 36 mtrl_
     * fields that run without a break up to mtrl_timepicker_confirm at 2131953122.
     */
    public static final int mtrl_badge_numberless_content_description = 2131953087; // string
    public static final int mtrl_chip_close_icon_content_description = 2131953088; // string
    public static final int mtrl_exceed_max_badge_number_content_description = 2131953089; // string
    public static final int mtrl_exceed_max_badge_number_suffix = 2131953090; // string
    public static final int mtrl_picker_a11y_next_month = 2131953091; // string
    public static final int mtrl_picker_a11y_prev_month = 2131953092; // string
    public static final int mtrl_picker_announce_current_selection = 2131953093; // string
    public static final int mtrl_picker_cancel = 2131953094; // string
    public static final int mtrl_picker_confirm = 2131953095; // string
    public static final int mtrl_picker_date_header_selected = 2131953096; // string
    public static final int mtrl_picker_date_header_title = 2131953097; // string
    public static final int mtrl_picker_date_header_unselected = 2131953098; // string
    public static final int mtrl_picker_day_of_week_column_header = 2131953099; // string
    public static final int mtrl_picker_invalid_format = 2131953100; // string
    public static final int mtrl_picker_invalid_format_example = 2131953101; // string
    public static final int mtrl_picker_invalid_format_use = 2131953102; // string
    public static final int mtrl_picker_invalid_range = 2131953103; // string
    public static final int mtrl_picker_navigate_to_year_description = 2131953104; // string
    public static final int mtrl_picker_out_of_range = 2131953105; // string
    public static final int mtrl_picker_range_header_only_end_selected = 2131953106; // string
    public static final int mtrl_picker_range_header_only_start_selected = 2131953107; // string
    public static final int mtrl_picker_range_header_selected = 2131953108; // string
    public static final int mtrl_picker_range_header_title = 2131953109; // string
    public static final int mtrl_picker_range_header_unselected = 2131953110; // string
    public static final int mtrl_picker_save = 2131953111; // string
    public static final int mtrl_picker_text_input_date_hint = 2131953112; // string
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131953113; // string
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131953114; // string
    public static final int mtrl_picker_text_input_day_abbr = 2131953115; // string
    public static final int mtrl_picker_text_input_month_abbr = 2131953116; // string
    public static final int mtrl_picker_text_input_year_abbr = 2131953117; // string
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953118; // string
    public static final int mtrl_picker_toggle_to_day_selection = 2131953119; // string
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131953120; // string
    public static final int mtrl_picker_toggle_to_year_selection = 2131953121; // string
    public static final int mtrl_timepicker_confirm = 2131953122; // string
    /**
     * Eighteen numbers, 2131953123 to 2131953140, are unassigned, and
     * password_toggle_content_description takes 2131953141. The four path_ fields after it hold
     * 2131953142 to 2131953145.
     */
    public static final int password_toggle_content_description = 2131953141; // string
    public static final int path_password_eye = 2131953142; // string
    public static final int path_password_eye_mask_strike_through = 2131953143; // string
    public static final int path_password_eye_mask_visible = 2131953144; // string
    public static final int path_password_strike_through = 2131953145; // string
    /**
     * Thirteen numbers, 2131953146 to 2131953158, have no field before the two playstore_
     * identifiers at 2131953159 and 2131953160. The appstore_ fields, 2131952489 to 2131952494,
     * sit 665 lower and have no link in value to these two.
     */
    public static final int playstore_app_short_description = 2131953159; // string
    public static final int playstore_app_whats_new = 2131953160; // string
    /**
     * Eleven numbers, 2131953161 to 2131953171, are skipped before search_menu_title at
     * 2131953172, and 21 more, 2131953173 to 2131953193, after it.
     */
    public static final int search_menu_title = 2131953172; // string
    /**
     * This begins 34 smartcard_ fields holding 2131953194 through 2131953227 with none skipped.
     */
    public static final int smartcard_cert_dialog_negative_button = 2131953194; // string
    public static final int smartcard_cert_dialog_positive_button = 2131953195; // string
    public static final int smartcard_cert_dialog_title = 2131953196; // string
    public static final int smartcard_early_unplug_dialog_message = 2131953197; // string
    public static final int smartcard_early_unplug_dialog_title = 2131953198; // string
    public static final int smartcard_error_dialog_positive_button = 2131953199; // string
    public static final int smartcard_general_error_dialog_message = 2131953200; // string
    public static final int smartcard_general_error_dialog_title = 2131953201; // string
    public static final int smartcard_max_attempt_dialog_message = 2131953202; // string
    public static final int smartcard_max_attempt_dialog_title = 2131953203; // string
    public static final int smartcard_nfc_diff_connected_message = 2131953204; // string
    public static final int smartcard_nfc_diff_connected_positive_button = 2131953205; // string
    public static final int smartcard_nfc_diff_connected_title = 2131953206; // string
    public static final int smartcard_nfc_loading_dialog_message = 2131953207; // string
    public static final int smartcard_nfc_loading_dialog_title = 2131953208; // string
    public static final int smartcard_nfc_prompt_dialog_message = 2131953209; // string
    public static final int smartcard_nfc_prompt_dialog_negative_button = 2131953210; // string
    public static final int smartcard_nfc_prompt_dialog_title = 2131953211; // string
    public static final int smartcard_nfc_reminder_dialog_message = 2131953212; // string
    public static final int smartcard_nfc_reminder_dialog_positive_button = 2131953213; // string
    public static final int smartcard_nfc_reminder_dialog_title = 2131953214; // string
    public static final int smartcard_no_cert_dialog_message = 2131953215; // string
    public static final int smartcard_no_cert_dialog_title = 2131953216; // string
    public static final int smartcard_pin_dialog_error_message = 2131953217; // string
    public static final int smartcard_pin_dialog_message = 2131953218; // string
    public static final int smartcard_pin_dialog_negative_button = 2131953219; // string
    public static final int smartcard_pin_dialog_positive_button = 2131953220; // string
    public static final int smartcard_pin_dialog_title = 2131953221; // string
    public static final int smartcard_pin_layout_edittext_hint = 2131953222; // string
    public static final int smartcard_prompt_dialog_message = 2131953223; // string
    public static final int smartcard_prompt_dialog_negative_button = 2131953224; // string
    public static final int smartcard_prompt_dialog_title = 2131953225; // string
    public static final int smartcard_removal_prompt_dialog_positive_button = 2131953226; // string
    public static final int smartcard_removal_prompt_dialog_title = 2131953227; // string
    /**
     * Three numbers, 2131953228 to 2131953230, have no field before this one at 2131953231. Then
     * 50 more, 2131953232 to 2131953281, are unassigned up to the user_choice_dialog_ fields.
     */
    public static final int status_bar_notification_info_overflow = 2131953231; // string
    /**
     * The five user_choice_dialog_ fields hold 2131953282 to 2131953286 in a row.
     */
    public static final int user_choice_dialog_negative_button = 2131953282; // string
    public static final int user_choice_dialog_on_device_name = 2131953283; // string
    public static final int user_choice_dialog_positive_button = 2131953284; // string
    public static final int user_choice_dialog_smartcard_name = 2131953285; // string
    public static final int user_choice_dialog_title = 2131953286; // string
    /**
     * Eight numbers, 2131953287 to 2131953294, are skipped. This field and the nine after it hold
     * 2131953295 through 2131953304 in a row and close the class.
     */
    public static final int yubikit_otp_activity_title = 2131953295; // string
    public static final int yubikit_otp_touch = 2131953296; // string
    public static final int yubikit_prompt_activity_title = 2131953297; // string
    public static final int yubikit_prompt_enable_nfc = 2131953298; // string
    public static final int yubikit_prompt_image_desc = 2131953299; // string
    public static final int yubikit_prompt_plug_in = 2131953300; // string
    public static final int yubikit_prompt_plug_in_or_tap = 2131953301; // string
    public static final int yubikit_prompt_remove = 2131953302; // string
    public static final int yubikit_prompt_uv = 2131953303; // string
    /**
     * Highest identifier in the class, 1688 above the first field. Only 15530343 separates it from
     * Integer.MAX_VALUE, 2147483647, so adding two of these identifiers, or a large offset to one,
     * wraps to a negative int. Every value here also exceeds the short and char ranges and needs a
     * full int or a long.
     */
    public static final int yubikit_prompt_wait = 2131953304; // string
}
