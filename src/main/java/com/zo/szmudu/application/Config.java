/*
 * Holds the app's shared constants as public static strings. They include SharedPreferences key
 * names, a scan request code, local folder paths, a handler delay, local-broadcast action names,
 * and the full HTTP addresses of endpoints on three separate servers. Each address is built once,
 * at class initialization, by joining a private base (urlApi, urlGqt or url) to a path; broadcast
 * names join mPackage to an upper-case tag with no separator, giving for example
 * "com.zo.szmuduDOWNLOAD_FINISH_LOCAL_BROADCAST". Initializers run in textual order and each base
 * sits above its users; Java rejects a simple-name forward reference, so moving a derived field
 * above its base will not compile. Apart from REQUEST_CODE_SCAN, none of the fields is final, so
 * they cannot be switch case labels and any code may reassign them at runtime.
 */
package com.zo.szmudu.application;

/**========================【全局配置】========================**/

public class Config {

    //FileProvider的authority，需与AndroidManifest中定义的一致
    public static String FILE_PROVIDER = "com.zo.szmudu.fileprovider";

    //SharedPreferences本地存储相关常量
    public static String PREFERENCES_APP_SELECT = "PREFERENCES_APP_SELECT";
    /**
     * Each value here is the key string itself, and stored preferences are found by exact key.
     * Renaming a value therefore leaves anything already saved under the old name unreachable on
     * devices that have it.
     */
    public static String PREFERENCES_IS_LOGIN = "PREFERENCES_IS_LOGIN";
    /**
     * PREFERENCES_APP_SELECT, PREFERENCES_IS_LOGIN and PREFERENCES_LOGIN_POWER use bare upper-case
     * names, while the rest of this group use the "fulian_" prefix. The prefix is part of the key,
     * so both styles must stay exactly as written.
     */
    public static String PREFERENCES_REMEMBER_PW = "fulian_has_remember_password";
    public static String PREFERENCES_PHONE = "fulian_phone";
    /**
     * The gqt_ keys further down use different strings for the phone, password, remember flag,
     * uid, token and head image. Values written for one set therefore never overwrite the other,
     * even in one preferences file.
     */
    public static String PREFERENCES_PW = "fulian_password";
    public static String PREFERENCES_LOGIN_POWER = "PREFERENCES_LOGIN_POWER";
    public static String PREFERENCES_DEP_NAME = "fulian_DepName";
    /**
     * PREFERENCES_UID and PREFERENCES_TOKEN differ in case and prefix from PREFERENCES_GQT_UID and
     * PREFERENCES_GQT_TOKEN; keys are case-sensitive, so these are four separate entries.
     */
    public static String PREFERENCES_UID = "fulian_UId";
    public static String PREFERENCES_HEAD_URL = "fulian_head_img_url";
    public static String PREFERENCES_BRIEF_NAME = "fulian_BriefName";
    public static String PREFERENCES_TOKEN = "fulian_Token";
    public static String PREFERENCES_REAL_NAME = "fulian_RealName";
    /**
     * The key keeps "Format" in its text, so code reading the total point sum must use this
     * constant rather than retyping the name.
     */
    public static String PREFERENCES_TOTAL_POINT_SUM = "fulian_FormatTotalPointSum";
    public static String PREFERENCES_FLOWER_TOTAL_COUNT = "fulian_FlowerTotalCount";



    //扫描结果回调的请求码
    public static final int REQUEST_CODE_SCAN = 0;

    //本地文件根目录
    public static String ROOT_FILE_DIRECTORY = "/mnt/sdcard/MuduDq";

    //handler延迟请求时间
    public static int TIME_HANDLER_DELAY = 500;//单位：毫秒


    /*-----------------------------------------↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓广播相关↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓--------------------------------------------*/

    private static String mPackage = "com.zo.szmudu";
    //广播唯一字符串标识(下载完成)
    public static String DOWNLOAD_FINISH_LOCAL_BROADCAST = mPackage + "DOWNLOAD_FINISH_LOCAL_BROADCAST";
    //广播唯一字符串标识（微博评论获取成功）
    public static String MICRO_BLOG_REPLY_SUCCESS_LOCAL_BROADCAST = mPackage + "MICRO_BLOG_REPLY_SUCCESS_LOCAL_BROADCAST";


    /*-----------------------------------------↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑广播相关↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑--------------------------------------------*/


    /*-----------------------------------------↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓网址相关↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓--------------------------------------------*/

    private static String urlApi = "http://api.example/api/";//服务器Api地址

    public static String urlApiLogin = urlApi + "Login/Login";


    public static String urlApiInfoFacePartyInfoCommonList = urlApi + "InfoFaceParty/InfoCommonList";
    public static String urlApiInfoFacePartyInfoCommonDetail = urlApi + "InfoFaceParty/InfoCommonDetail";
    public static String urlApiInfoWomenHeadlineInfoCommonList = urlApi + "InfoWomenHeadline/InfoCommonList";
    public static String urlApiInfoWomenHeadlineInfoCommonDetail = urlApi + "InfoWomenHeadline/InfoCommonDetail";
    /**
     * Only the controller segment changes between these pairs, so a wrong segment in one field
     * still builds a well-formed URL. The mistake shows up only when the server answers that
     * route.
     */
    public static String urlApiInfoBasicStyleInfoCommonList = urlApi + "InfoBasicStyle/InfoCommonList";
    public static String urlApiInfoBasicStyleInfoCommonDetail = urlApi + "InfoBasicStyle/InfoCommonDetail";
    public static String urlApiInfoPerfectFamilyInfoCommonList = urlApi + "InfoPerfectFamily/InfoCommonList";
    public static String urlApiInfoPerfectFamilyInfoCommonDetail = urlApi + "InfoPerfectFamily/InfoCommonDetail";
    public static String urlApiInfoDoBestPositionInfoCommonList = urlApi + "InfoDoBestPosition/InfoCommonList";
    public static String urlApiInfoDoBestPositionInfoCommonDetail = urlApi + "InfoDoBestPosition/InfoCommonDetail";


    /**
     * Same list/detail pairing as above, under controllers such as InfoCaringMama, InfoVolunteer
     * and InfoParentSchool.
     */
    public static String urlApiInfoCaringMamaInfoCommonList = urlApi + "InfoCaringMama/InfoCommonList";
    public static String urlApiInfoCaringMamaInfoCommonDetail = urlApi + "InfoCaringMama/InfoCommonDetail";
    public static String urlApiInfoVolunteerInfoCommonList = urlApi + "InfoVolunteer/InfoCommonList";
    public static String urlApiInfoVolunteerInfoCommonDetail = urlApi + "InfoVolunteer/InfoCommonDetail";
    public static String urlApiInfoLegalKnowledgeInfoCommonList = urlApi + "InfoLegalKnowledge/InfoCommonList";
    public static String urlApiInfoLegalKnowledgeInfoCommonDetail = urlApi + "InfoLegalKnowledge/InfoCommonDetail";
    public static String urlApiInfoSkillTrainingInfoCommonList = urlApi + "InfoSkillTraining/InfoCommonList";
    public static String urlApiInfoSkillTrainingInfoCommonDetail = urlApi + "InfoSkillTraining/InfoCommonDetail";
    public static String urlApiInfoPettyLoanInfoCommonList = urlApi + "InfoPettyLoan/InfoCommonList";
    public static String urlApiInfoPettyLoanInfoCommonDetail = urlApi + "InfoPettyLoan/InfoCommonDetail";
    public static String urlApiInfoEntrepreneurshipInfoCommonList = urlApi + "InfoEntrepreneurship/InfoCommonList";
    public static String urlApiInfoEntrepreneurshipInfoCommonDetail = urlApi + "InfoEntrepreneurship/InfoCommonDetail";
    public static String urlApiInfoParentSchoolInfoCommonList = urlApi + "InfoParentSchool/InfoCommonList";
    public static String urlApiInfoParentSchoolInfoCommonDetail = urlApi + "InfoParentSchool/InfoCommonDetail";


    /**
     * The last three list/detail pairs follow the same pattern for InfoActivityCenter,
     * InfoActivityHome and InfoChildrenHome.
     */
    public static String urlApiInfoActivityCenterInfoCommonList = urlApi + "InfoActivityCenter/InfoCommonList";
    public static String urlApiInfoActivityCenterInfoCommonDetail = urlApi + "InfoActivityCenter/InfoCommonDetail";
    public static String urlApiInfoActivityHomeInfoCommonList = urlApi + "InfoActivityHome/InfoCommonList";
    public static String urlApiInfoActivityHomeInfoCommonDetail = urlApi + "InfoActivityHome/InfoCommonDetail";
    public static String urlApiInfoChildrenHomeInfoCommonList = urlApi + "InfoChildrenHome/InfoCommonList";
    public static String urlApiInfoChildrenHomeInfoCommonDetail = urlApi + "InfoChildrenHome/InfoCommonDetail";


    public static String urlApiMicroBlogFulianMicroBlogSayList = urlApi + "MicroBlogFulian/MicroBlogSayList";
    public static String urlApiMicroBlogFulianMicroBlogLike = urlApi + "MicroBlogFulian/MicroBlogLike";
    /**
     * Liking and cancelling a like are two separate routes, MicroBlogLike and MicroBlogCancelLike,
     * rather than one toggle.
     */
    public static String urlApiMicroBlogFulianMicroBlogCancelLike = urlApi + "MicroBlogFulian/MicroBlogCancelLike";
    public static String urlApiMicroBlogFulianMicroBlogReplyList = urlApi + "MicroBlogFulian/MicroBlogReplyList";
    public static String urlApiMicroBlogFulianMicroBlogFlowerList = urlApi + "MicroBlogFulian/MicroBlogFlowerList";
    public static String urlApiMicroBlogFulianMicroBlogLikeList = urlApi + "MicroBlogFulian/MicroBlogLikeList";
    /**
     * The field name says AddMicroBlogInfoForApi, but the requested path is
     * "MicroBlogFulian/MicroBlogAddSayInfo". Only the string value reaches the server.
     */
    public static String urlApiMicroBlogFulianAddMicroBlogInfoForApi = urlApi + "MicroBlogFulian/MicroBlogAddSayInfo";
    /**
     * As with the field above, the request goes to "MicroBlogAddReplyInfo", whatever the field
     * name says.
     */
    public static String urlApiMicroBlogFulianAddReplyInfoForApi = urlApi + "MicroBlogFulian/MicroBlogAddReplyInfo";
    public static String urlApiMicroBlogFulianMicroBlogDeleteSayInfo = urlApi + "MicroBlogFulian/MicroBlogDeleteSayInfo";
    public static String urlApiMicroBlogFulianMicroBlogAddFlowerInfo = urlApi + "MicroBlogFulian/MicroBlogAddFlowerInfo";


    /**
     * StudyFulian routes are spread across this class; MaReadRecList and StudyBigGroupRankList use
     * the same controller further down. The server sees the same prefix whichever group a field is
     * declared in.
     */
    public static String urlApiStudyFulianStudyMaterialList = urlApi + "StudyFulian/StudyMaterialList";
    public static String urlApiStudyFulianStudyAddMaReadRec = urlApi + "StudyFulian/StudyAddMaReadRec";
    public static String urlApiStudyFulianStudyMaterialDetail = urlApi + "StudyFulian/StudyMaterialDetail";
    public static String urlApiStudyFulianStudyExperienceList = urlApi + "StudyFulian/StudyExperienceList";
    public static String urlApiStudyFulianStudyExperienceDetail = urlApi + "StudyFulian/StudyExperienceDetail";
    public static String urlApiStudyFulianStudyAddExperienceInfo = urlApi + "StudyFulian/StudyAddExperienceInfo";
    /**
     * StudyChoiceQuesForOneDay and StudyAddChoiceDayRecInfo appear to form a fetch-then-record
     * pair of URLs. The order of use is decided by callers, not here.
     */
    public static String urlApiStudyFulianStudyChoiceQuesForOneDay = urlApi + "StudyFulian/StudyChoiceQuesForOneDay";
    public static String urlApiStudyFulianStudyAddChoiceDayRecInfo = urlApi + "StudyFulian/StudyAddChoiceDayRecInfo";
    public static String urlApiStudyFulianStudyDeleteExperienceInfo = urlApi + "StudyFulian/StudyDeleteExperienceInfo";
    public static String urlApiStudyFulianStudyOneUserExperienceInfoList = urlApi + "StudyFulian/StudyOneUserExperienceInfoList";


    /**
     * The path uses the controller "FulianInteractVote" even though the field names start with
     * urlApiInteractVote.
     */
    public static String urlApiInteractVoteVoteQuesList = urlApi + "FulianInteractVote/VoteQuesList";
    public static String urlApiInteractVoteVoteQuesDetail = urlApi + "FulianInteractVote/VoteQuesDetail";
    public static String urlApiInteractVoteVoteAddVoteRecInfo = urlApi + "FulianInteractVote/VoteAddVoteRecInfo";
    /**
     * MediaMatrixContentList sits under "FulianInteractMediaMatrix", a controller separate from
     * the vote one above.
     */
    public static String urlApiInteractMediaMatrixMediaMatrixContentList = urlApi + "FulianInteractMediaMatrix/MediaMatrixContentList";


    /**
     * This is the only LegalAdvice route; it points at
     * "FulianAppIndexLegalAdvice/LegalAdviceContentList".
     */
    public static String urlApiAppIndexLegalAdviceLegalAdviceContentList = urlApi + "FulianAppIndexLegalAdvice/LegalAdviceContentList";


    /**
     * The FulianAppIndex* controllers each get their own segment. Recruit has both a list and a
     * detail, while Hotline, SubOrg and Intro each have one route.
     */
    public static String urlApiAppIndexRecruitRecruitContentList = urlApi + "FulianAppIndexRecruit/RecruitContentList";
    public static String urlApiAppIndexHotlineHotlineContentList = urlApi + "FulianAppIndexHotline/HotlineContentList";
    public static String urlApiAppIndexRecruitRecruitContentDetail = urlApi + "FulianAppIndexRecruit/RecruitContentDetail";
    /**
     * The path ends in "SubOrgContentInfoList", which is longer than the field name's
     * SubOrgContentList.
     */
    public static String urlApiAppIndexSubOrgSubOrgContentList = urlApi + "FulianAppIndexSubOrg/SubOrgContentInfoList";
    public static String urlApiAppIndexIntroIntroContentDetail = urlApi + "FulianAppIndexIntro/IntroContentDetail";


    /**
     * The mart routes that follow all use "FulianMyCenterMart/". Receiving addresses are handled
     * by list, set-default, delete and a single add-or-edit route.
     */
    public static String urlApiStudyFulianMaReadRecList = urlApi + "StudyFulian/MaReadRecList";
    public static String urlApiFulianMyCenterMartMartGoodList = urlApi + "FulianMyCenterMart/MartGoodList";
    public static String urlApiFulianMyCenterMartMartGoodDetail = urlApi + "FulianMyCenterMart/MartGoodDetail";
    public static String urlApiFulianMyCenterMartMartRevAddrList = urlApi + "FulianMyCenterMart/MartRevAddrList";
    public static String urlApiFulianMyCenterMartMartSetDefaultMartRevAddr = urlApi + "FulianMyCenterMart/MartSetDefaultMartRevAddr";
    public static String urlApiFulianMyCenterMartMartDeleteRevAddr = urlApi + "FulianMyCenterMart/MartDeleteRevAddr";
    /**
     * One route, MartAddOrEditRevAddr, covers both adding and editing an address; the shown code
     * does not say how the server tells the two apart.
     */
    public static String urlApiFulianMyCenterMartMartAddOrEditRevAddr = urlApi + "FulianMyCenterMart/MartAddOrEditRevAddr";
    public static String urlApiFulianMyCenterMartMartExchGood = urlApi + "FulianMyCenterMart/MartExchGood";


    /**
     * The ActivityFulian routes give separate lists for all, registered and attended events, plus
     * detail, the registration list and the add-registration and add-attendance actions.
     */
    public static String urlApiActivityFulianAllActivityEventList = urlApi + "ActivityFulian/AllActivityEventList";
    public static String urlApiActivityFulianRegActivityEventList = urlApi + "ActivityFulian/RegActivityEventList";
    public static String urlApiActivityFulianAttActivityEventList = urlApi + "ActivityFulian/AttActivityEventList";
    public static String urlApiActivityFulianActivityEventDetail = urlApi + "ActivityFulian/ActivityEventDetail";
    public static String urlApiActivityFulianActivityRegList = urlApi + "ActivityFulian/ActivityRegList";
    public static String urlApiActivityFulianActivityAddRegInfo = urlApi + "ActivityFulian/ActivityAddRegInfo";
    public static String urlApiActivityFulianActivityAddAttInfo = urlApi + "ActivityFulian/ActivityAddAttInfo";


    /**
     * The quiz routes here live on the urlApi host; similar quiz list, answer and add routes exist
     * separately on urlGqt.
     */
    public static String urlApiFulianInteractQuizQuizQuesList = urlApi + "FulianInteractQuiz/QuizQuesList";
    public static String urlApiFulianInteractQuizQuizAnsList = urlApi + "FulianInteractQuiz/QuizAnsList";
    public static String urlApiFulianInteractQuizQuizAddAnsInfo = urlApi + "FulianInteractQuiz/QuizAddAnsInfo";
    public static String urlApiFulianInteractQuizQuizAddQuesInfo = urlApi + "FulianInteractQuiz/QuizAddQuesInfo";


    /**
     * Exchange list and detail stay under FulianMyCenterMart, next to the goods routes above.
     */
    public static String urlApiFulianMyCenterMartMartExchList = urlApi + "FulianMyCenterMart/MartExchList";
    public static String urlApiFulianMyCenterMartMartExchDetail = urlApi + "FulianMyCenterMart/MartExchDetail";
    public static String urlApiFulianMyCenterMailBoxMailBoxAddContentInfo = urlApi + "FulianMyCenterMailBox/MailBoxAddContentInfo";
    public static String urlApiFulianMyCenterFlowerRecFlowerRecList = urlApi + "FulianMyCenterFlowerRec/FlowerRecList";
    public static String urlApiFulianMyCenterSigninSigninPageInfo = urlApi + "FulianMyCenterSignin/SigninPageInfo";
    public static String urlApiFulianMyCenterSigninSigninAddContentInfo = urlApi + "FulianMyCenterSignin/SigninAddContentInfo";
    /**
     * The path segment reads "LastestVersionForAndroid" and must match the server route character
     * for character, so it is kept exactly as written.
     */
    public static String urlApiFulianMyCenterComFunLastestVersionForAndroid = urlApi + "FulianMyCenterComFun/LastestVersionForAndroid";
    public static String urlApiFulianMyCenterComFunAboutusNew = urlApi + "FulianMyCenterComFun/AboutusNew";


    public static String urlApiInboxFulianInboxMsgList = urlApi + "InboxFulian/InboxMsgList";
    public static String urlApiInboxFulianInboxAddReadRecInfo = urlApi + "InboxFulian/InboxAddReadRecInfo";


    /**
     * StudyBigGroupRankList is another StudyFulian route, declared apart from the earlier group.
     */
    public static String urlApiStudyFulianStudyBigGroupRankList = urlApi + "StudyFulian/StudyBigGroupRankList";

    public static String urlApiInfoFulianHelpInfoCommonList = urlApi + "InfoFulianHelp/InfoCommonList";
    public static String urlApiInfoFulianHelpInfoCommonDetail = urlApi + "InfoFulianHelp/InfoCommonDetail";
    /**
     * InfoFulianHelp is the only section with a third action, InfoClassifiedCommonList, besides
     * the usual list/detail pair.
     */
    public static String urlApiInfoFulianHelpInfoClassifiedCommonList = urlApi + "InfoFulianHelp/InfoClassifiedCommonList";


    /**
     * The FulianMyCenterMyInfo controller covers profile info, portrait change and password
     * change; the depId change is declared separately, further below.
     */
    public static String urlApiFulianMyCenterMyInfoFulianMyInfo = urlApi + "FulianMyCenterMyInfo/FulianMyInfo";
    public static String urlApiFulianMyCenterMyInfoFulianMyInfoModifyPortrait = urlApi + "FulianMyCenterMyInfo/FulianMyInfoModifyPortrait";
    /**
     * Password changes exist on all three hosts under different paths: here, urlGqtmodifyPassword
     * and urlApiModifyPassword. Each field reaches only its own server.
     */
    public static String urlApiFulianMyCenterMyInfoFulianModifyPassword = urlApi + "FulianMyCenterMyInfo/FulianModifyPassword";


    /**
     * Point ranking and the user's own point entries both sit under "FulianMyCenterPoint/".
     */
    public static String urlApiFulianMyCenterPointFulianBigGroupPointRankList = urlApi + "FulianMyCenterPoint/FulianBigGroupPointRankList";
    public static String urlApiFulianMyCenterPointFulianMyPointContentList = urlApi + "FulianMyCenterPoint/FulianMyPointContentList";


    /**
     * Password reset uses two routes on this host: ResetPasswordValidateCode and ResetPassword.
     * Registration below follows the same pattern with UserRegisterValidateCode and UserRegister.
     */
    public static String urlApiPasswordResetPassword = urlApi + "Password/ResetPassword";
    public static String urlApiPasswordResetPasswordValidateCode = urlApi + "Password/ResetPasswordValidateCode";
    public static String urlApiRegisterUserRegisterValidateCode = urlApi + "Register/UserRegisterValidateCode";
    /**
     * urlApiUserRegister names the same "Register/UserRegister" path, but on the url host, so the
     * two fields reach different servers.
     */
    public static String urlApiRegisterUserRegister = urlApi + "Register/UserRegister";

    /**
     * InfoVisitCountStatistics is a single route with no list/detail pair.
     */
    public static String urlApiInfoVisitCountInfoVisitCountStatistics = urlApi + "InfoVisitCount/InfoVisitCountStatistics";


    /**
     * urlApiAppStartRecord uses the same "ApiSys/AppStartRecord" path on the url host, and
     * urlGqtbootRecord is a start record on the urlGqt host. The three are not interchangeable.
     */
    public static String urlApiSysAppStartRecord = urlApi + "ApiSys/AppStartRecord";


    /**
     * FulianModifyDepId belongs with the other FulianMyCenterMyInfo routes above, though it is
     * declared apart from them.
     */
    public static String urlApiFulianMyCenterMyInfoFulianModifyDepId = urlApi + "FulianMyCenterMyInfo/FulianModifyDepId";


    private static String urlGqt = "http://gqt-server.example:8082/mdcyl";

    public static String urlGqtgetVerification = urlGqt + "/getVerification";
    public static String urlGqtregister = urlGqt + "/register";
    public static String urlGqtlogin = urlGqt + "/login";
    public static String urlGqtmodifyPassword = urlGqt + "/modifyPassword";
    public static String urlGqtbootRecord = urlGqt + "/bootRecord";
    /**
     * The getter routes on this host use lower camel case after the slash, unlike the capitalized
     * controller/action paths of urlApi; the case must stay as written.
     */
    public static String urlGqtgetCarousel = urlGqt + "/getCarousel";
    public static String urlGqtgetDepartmentList = urlGqt + "/getDepartmentList";
    public static String urlGqtgetHeadLine = urlGqt + "/getHeadLine";
    public static String urlGqtgetExcellent = urlGqt + "/getExcellent";
    public static String urlGqtgetAppraisal = urlGqt + "/getAppraisal";
    public static String urlGqtgetAllExperiences = urlGqt + "/getAllExperiences";
    public static String urlGqtgetAllNoteTaking = urlGqt + "/getAllNoteTaking";
    public static String urlGqtgetMyNoteTaking = urlGqt + "/getMyNoteTaking";
    public static String urlGqtgetPersonInfo = urlGqt + "/getPersonInfo";
    public static String urlGqtmodifyAvatar = urlGqt + "/modifyAvatar";
    public static String urlGqtgetMaterials = urlGqt + "/getMaterials";
    /**
     * The field is named urlGqtgetQuestionList, but the path is "/getQuestionListByTheme".
     */
    public static String urlGqtgetQuestionList = urlGqt + "/getQuestionListByTheme";
    /**
     * urlGqtExercise posts to "/exercise" at the root of mdcyl, while
     * urlGqtknowledgeContestExercise uses "/questionBank/exercise"; they are different routes.
     */
    public static String urlGqtExercise = urlGqt + "/exercise";
    public static String urlGqtgetVolunteerActivity = urlGqt + "/getVolunteerActivity";
    public static String urlGqtaddOpinion = urlGqt + "/addOpinion";
    public static String urlGqtgetAboutUS = urlGqt + "/getAboutUS";

    /**
     * The quiz list and answer routes on this host are separate from the FulianInteractQuiz ones
     * on urlApi.
     */
    public static String urlGqtquizQuesList = urlGqt + "/quizQuesList";
    public static String urlGqtquizAnsList = urlGqt + "/quizAnsList";

    /**
     * versionCheck is this host's version route; LastestVersionForAndroid and AskLastestVersion
     * serve the same role on the other two hosts.
     */
    public static String urlGqtversionCheck = urlGqt + "/versionCheck";
    public static String urlGqtgetExperiencesDetail = urlGqt + "/getExperiencesDetail";
    public static String urlGqtcreateNoteTaking = urlGqt + "/createNoteTaking";
    public static String urlGqtaddExperiences = urlGqt + "/addExperiences";
    public static String urlGqtquizAddQue = urlGqt + "/quizAddQue";
    public static String urlGqtquizAddAns = urlGqt + "/quizAddAns";
    public static String urlGqtgetActivitySignList = urlGqt + "/getActivitySignList";
    /**
     * checkInActivity and enterActivity are separate routes, the first here and the second below
     * with cancelSign; which one a screen calls is decided elsewhere.
     */
    public static String urlGqtcheckInActivity = urlGqt + "/checkInActivity";


    public static String urlGqtdeleteExperiences = urlGqt + "/deleteExperiences";
    public static String urlGqtstudyMaterials = urlGqt + "/studyMaterials";
    public static String urlGqtlikeNoteTaking = urlGqt + "/likeNoteTaking";
    public static String urlGqtdeleteNoteTaking = urlGqt + "/deleteNoteTaking";
    public static String urlGqtdeleteQuiz = urlGqt + "/deleteQuiz";
    public static String urlGqtcancelSign = urlGqt + "/cancelSign";
    public static String urlGqtcontenthelp = urlGqt + "/content/help";
    public static String urlGqtenterActivity = urlGqt + "/enterActivity";

    //**========================【知识竞赛】========================**//
    public static String urlGqtknowledgeContest = urlGqt + "/questionBank/getTestTheme";
    /**
     * The knowledge-contest routes all add "/questionBank", so this one resolves to
     * ".../mdcyl/questionBank/getQuestionList". The root-level urlGqtgetQuestionList is a
     * different route.
     */
    public static String urlGqtknowledgeContestQuestionList = urlGqt + "/questionBank/getQuestionList";
    public static String urlGqtknowledgeContestExercise = urlGqt + "/questionBank/exercise";



    //本地存储
    public static String PREFERENCES_GQT_UID = "gqt_UId";
    /**
     * The gqt_ keys mirror the fulian_ ones but add a user name key (gqt_USERNAME), which the
     * fulian set does not have.
     */
    public static String PREFERENCES_GQT_NAME = "gqt_USERNAME";
    public static String PREFERENCES_GQT_TOKEN = "gqt_Token";
    public static String PREFERENCES_GQT_PHONE = "gqt_phone";
    public static String PREFERENCES_GQT_HEAD_URL = "gqt_head_img_url";
    public static String PREFERENCES_GQT_REMEMBER_PW = "gqt_has_remember_password";
    /**
     * As with the fulian set, the remember flag and the password are separate keys, so clearing
     * one leaves the other as stored.
     */
    public static String PREFERENCES_GQT_PW = "gqt_password";


    //SD卡根目录
    public static String SD_PATH = "/mnt/sdcard/MuduDq/";
    /**
     * IN_PATH holds only the folder segment, with a slash on each side. SD_PATH is the full
     * "/mnt/sdcard/MuduDq/" with a trailing slash, and ROOT_FILE_DIRECTORY is the same folder
     * without one. Joining IN_PATH to a base that already ends in "/" doubles the slash.
     */
    public static String IN_PATH = "/MuduDq/";

    //一些唯一使用的标识字符串命名统一归置在此
    public static String DECODED_CONTENT_KEY = "codedContent";
    /**
     * DECODED_CONTENT_KEY and DECODED_BITMAP_KEY must stay distinct strings, or a lookup by one
     * name would return the value stored under the other.
     */
    public static String DECODED_BITMAP_KEY = "codedBitmap";

    public static String UNAUTHORIZED = "Unauthorized";



    //api网址配置
    private static String url = "http://web-server.example";

    /**
     * url has no trailing slash, so its paths start with "/". The guide and home entries are HTML
     * pages under /app/appindex, while the rest use /api.
     */
    public static String urlApiGuide = url + "/app/appindex/guide.html";//APP引导页
    public static String urlApiShouye = url + "/app/appindex/index.html";//APP首页(主页面)

    public static String urlApiLoginPB = url + "/api/Login/Login";
    public static String urlApiStudyTopic = url + "/api/StudyTopic/StudyTopicList";

    public static String urlApiStudyChoiceList = url + "/api/StudyChoice/StudyChoiceList";
    public static String urlApiStudyMaterialList = url + "/api/StudyMaterial/StudyMaterialList";
    public static String urlApiStudySuperiorSpiritList = url + "/api/StudySuperiorSpirit/StudySuperiorSpiritList";
    /**
     * Study routes on this host group by controller (StudyTopic, StudyChoice, StudyMaterial,
     * StudyProcess and others), each as "/api/Controller/Action".
     */
    public static String urlApiStudyIndex = url + "/api/StudyApiIndex/StudyApiIndex";
    public static String urlApiStudyPersonalLearnTrend = url + "/api/StudyProcess/StudyPersonalLearnTrend";
    public static String urlApiStudyLearnTrend = url + "/api/StudyProcess/StudyLearnTrend";
    public static String urlApiMaterialReadRecord = url + "/api/StudyMaterial/MaterialReadRecord";
    public static String urlApiStudyExperienceInfoBigGroup = url + "/api/StudyExperience/StudyExperienceInfoBigGroup";
    public static String urlApiStudyExperienceInfoDep = url + "/api/StudyExperience/StudyExperienceInfoDep";
    /**
     * The Ebranch* controllers that follow hold the branch features. Each field is one action
     * under "/api/Ebranch.../".
     */
    public static String urlApiPartyMemberDevelopList = url + "/api/EbranchPartyMemberDevelop/PartyMemberDevelopList";
    public static String urlApiAddPartyMemberDevelopNode = url + "/api/EbranchPartyMemberDevelop/AddPartyMemberDevelopNode";
    /**
     * This field lacks "Api" in its name but builds the same way as
     * urlApiUnAttendedConventionList, under "/api/EbranchConvention/".
     */
    public static String urlAttendedConventionList = url + "/api/EbranchConvention/AttendedConventionList";
    public static String urlApiUnAttendedConventionList = url + "/api/EbranchConvention/UnAttendedConventionList";
    public static String urlApiConventionDetail = url + "/api/EbranchConvention/ConventionDetail";
    public static String urlApiPartyMemberCareList = url + "/api/EbranchPartyMemberCare/PartyMemberCareList";
    public static String urlApiDepUserList = url + "/api/EbranchDepUser/DepUserList";
    public static String urlApiHonorPalaceList = url + "/api/EbranchHonorPalace/HonorPalaceList";
    public static String urlApiNoticeList = url + "/api/EbranchNotice/NoticeList";
    public static String urlApiTodoRemindingList = url + "/api/EbranchTodoReminding/TodoRemindingList";
    public static String urlApiIndividualHonorList = url + "/api/MyCenterIndividualHonor/IndividualHonorList";
    /**
     * The action segment itself begins with "Api" (ApiAddOrEditIndividualHonor), so that prefix
     * must remain in the path.
     */
    public static String urlApiAddOrEditIndividualHonor = url + "/api/MyCenterIndividualHonor/ApiAddOrEditIndividualHonor";
    public static String urlApiDeleteIndividualHonor = url + "/api/MyCenterIndividualHonor/ApiDeleteIndividualHonor";
    public static String urlApiUserInfo = url + "/api/MyCenterApiIndex/UserInfo";
    public static String urlApiModifyPortraitForm = url + "/api/MyCenterModifyInfo/ModifyPortraitForm";
    public static String urlApiModifyPassword = url + "/api/MyCenterModifyInfo/ModifyPassword";
    public static String urlApiMyCenterApiIndexPointInfo = url + "/api/MyCenterApiIndex/MyCenterApiIndexPointInfo";
    /**
     * The point routes cover years, the user's own points, the ranking and, further down, sums by
     * type, all under "/api/MyCenterPoint/".
     */
    public static String urlApiPointCreateTimeYears = url + "/api/MyCenterPoint/PointCreateTimeYears";
    public static String urlApiIndividualPointList = url + "/api/MyCenterPoint/IndividualPointList";
    public static String urlApiPointRankList = url + "/api/MyCenterPoint/PointRankList";
    public static String urlApiFeedbackSubmit = url + "/api/MyCenterComFun/FeedbackSubmit";
    public static String urlApiEnhancedFreeShowList = url + "/api/EbranchFreeShow/EnhancedFreeShowList";
    /**
     * A single route, PraiseUnPraise, serves both praising and withdrawing praise on this host,
     * unlike the separate like and cancel routes on urlApi.
     */
    public static String urlApiPraiseUnPraise = url + "/api/EbranchFreeShow/PraiseUnPraise";
    public static String urlApiDeleteFreeShow = url + "/api/EbranchFreeShow/ApiDeleteFreeShow";
    public static String urlApiInboxMsgInfoList = url + "/api/MyCenterInboxMsg/InboxMsgInfoList";
    public static String urlApiAddExperienceText = url + "/api/StudyExperience/AddExperienceText";
    public static String urlApiUploadExperienceImageForm = url + "/api/StudyExperience/UploadExperienceImageForm";
    public static String urlApiTopicReportList = url + "/api/StudyTopicReport/TopicReportList";
    public static String urlApiAddFreeShowText = url + "/api/EbranchFreeShow/ApiAddFreeShowText";
    public static String urlApiUploadFreeShowPictureForm = url + "/api/EbranchFreeShow/UploadFreeShowPictureForm";
    /**
     * The field is named urlApiStudyRankList, but the action is "StudyRankInfoInBigGroup";
     * urlApiStudyRankByDep is the per-department variant.
     */
    public static String urlApiStudyRankList = url + "/api/StudyStudyRank/StudyRankInfoInBigGroup";
    public static String urlApiStudyRankByDep = url + "/api/StudyStudyRank/StudyRankByDep";
    public static String urlApiStudyExperienceDetail = url + "/api/StudyExperience/StudyExperienceDetail";
    public static String urlApiModifyDepRecordList = url + "/api/MyCenterModifyInfo/ModifyDepRecordList";
    public static String urlApiSerialNumDepInfo = url + "/api/MyCenterModifyInfo/SerialNumDepInfo";
    public static String urlApiModifyDep = url + "/api/MyCenterModifyInfo/ModifyDep";
    public static String urlApiAboutus = url + "/api/MyCenterComFun/Aboutus";
    public static String urlApiYearInfo = url + "/api/ApiSys/YearInfo";
    public static String urlApiAppraisalPointFinishInfo = url + "/api/EbranchAppraisalPoint/AppraisalPointFinishInfo";
    public static String urlApiMiddleIconApiIndex = url + "/api/MiddleIconApiIndex/MiddleIconApiIndex";
    public static String urlApiOnlineTestList = url + "/api/StudyOnlineTest/OnlineTestList";
    /**
     * LightenIcon, UpdateMicroSignature and SeparateOrganization are further MyCenterModifyInfo
     * actions beside portrait, password and department changes.
     */
    public static String urlApiLightenIcon = url + "/api/MyCenterModifyInfo/LightenIcon";
    public static String urlApiUpdateMicroSignature = url + "/api/MyCenterModifyInfo/UpdateMicroSignature";
    public static String urlApiSeparateOrganization = url + "/api/MyCenterModifyInfo/SeparateOrganization";
    public static String urlApiOnlineTestChoicesList = url + "/api/StudyOnlineTest/OnlineTestChoicesList";
    public static String urlApiChoiceTestRecord = url + "/api/StudyChoice/ChoiceTestRecord";
    public static String urlApiSpecialTopicList = url + "/api/MiddleIconSpecialTopicArticle/SpecialTopicList";
    public static String urlApiInboxReadRecord = url + "/api/MyCenterInboxMsg/InboxReadRecord";
    /**
     * Same "/api/ApiSys/AppStartRecord" path as urlApiSysAppStartRecord, but on the url host, so
     * the two reach different servers.
     */
    public static String urlApiAppStartRecord = url + "/api/ApiSys/AppStartRecord";
    /**
     * ThisUserNotReadMsgCount sits under MyCenterInboxMsg together with InboxMsgInfoList and
     * InboxReadRecord.
     */
    public static String urlApiThisUserNotReadMsgCount = url + "/api/MyCenterInboxMsg/ThisUserNotReadMsgCount";

    public static String urlApiPartyMemberCareDetail = url + "/api/EbranchPartyMemberCare/PartyMemberCareDetail";
    public static String urlApiHistoryKeyWordList = url + "/api/EbranchFreeShow/HistoryKeyWordList";
    /**
     * Party-member care has list, detail, type list, text add and picture upload routes, all under
     * "/api/EbranchPartyMemberCare/".
     */
    public static String urlApiAddPartyMemberCareText = url + "/api/EbranchPartyMemberCare/AddPartyMemberCareText";
    public static String urlApiPartyMemberCareTypeList = url + "/api/EbranchPartyMemberCare/PartyMemberCareTypeList";
    public static String urlApiUploadPartyMemberCarePicForm = url + "/api/EbranchPartyMemberCare/UploadPartyMemberCarePicForm";
    /**
     * The EbranchActivity routes on this host parallel the ActivityFulian ones on urlApi: all,
     * registered and attended lists, detail, registration and registrants.
     */
    public static String urlApiActivityAllList = url + "/api/EbranchActivity/ActivityAllList";
    public static String urlApiActivityHasRegisterList = url + "/api/EbranchActivity/ActivityHasRegisterList";
    public static String urlApiActivityHasAttendedList = url + "/api/EbranchActivity/ActivityHasAttendedList";
    public static String urlApiActivityInfoForDetail = url + "/api/EbranchActivity/ActivityInfoForDetail";
    public static String urlApiActivityRegister = url + "/api/EbranchActivity/ActivityRegister";
    public static String urlApiActivityHasRegisterPersonList = url + "/api/EbranchActivity/ActivityHasRegisterPersonList";
    public static String urlApiOnlineTestRecord = url + "/api/StudyOnlineTest/OnlineTestRecord";
    /**
     * AskLastestVersion is this host's version route; the segment spelling must match the server
     * exactly.
     */
    public static String urlApiAskLastestVersion = url + "/api/MyCenterComFun/AskLastestVersion";
    public static String urlApiAddConventionAttendee = url + "/api/EbranchConvention/AddConventionAttendee";
    public static String urlApiUserRegister = url + "/api/Register/UserRegister";
    public static String urlApiUserDetailWithDepInfo = url + "/api/MyCenterComFun/UserDetailWithDepInfo";
    public static String urlApiDetailDepInfo = url + "/api/MyCenterComFun/DetailDepInfo";
    public static String urlApiNewsListInEbranch = url + "/api/EbranchNewsListInEbranch/NewsListInEbranch";
    public static String urlApiUpdateTelNum = url + "/api/MyCenterModifyInfo/UpdateTelNum";
    /**
     * This ResetPassword is under MyCenterModifyInfo on the url host, which is a different route
     * from "Password/ResetPassword" on urlApi.
     */
    public static String urlApiResetPassword = url + "/api/MyCenterModifyInfo/ResetPassword";
    public static String urlApiEbranchItemRemindInfo = url + "/api/EbranchItemRemind/EbranchItemRemindInfo";
    public static String urlApiPointSumByType = url + "/api/MyCenterPoint/PointSumByType";
    public static String urlApiSpecialArticleList = url + "/api/MiddleIconSpecialTopicArticle/SpecialArticleList";
    /**
     * ClassifiedSpecialArticleList and SpecialArticleList share the MiddleIconSpecialTopicArticle
     * controller with SpecialTopicList.
     */
    public static String urlApiClassifiedSpecialArticleList = url + "/api/MiddleIconSpecialTopicArticle/ClassifiedSpecialArticleList";
    public static String urlApiDeleteExperience = url + "/api/StudyExperience/ApiDeleteExperience";
    /**
     * The audio upload joins the other EbranchFreeShow routes above: list, praise, delete, text
     * add, picture upload and keyword history.
     */
    public static String urlApiEbranchFreeShowUploadFreeShowAudioForm = url + "/api/EbranchFreeShow/UploadFreeShowAudioForm";

//广播唯一字符串标识(首页上滑回退)
    public static String SHOUYE_FALLBACK_LOCAL_BROADCAST = mPackage + "SHOUYE_FALLBACK_LOCAL_BROADCAST";

    //广播唯一字符串标识（加载更多）
    public static String RELOAD_LOCAL_BROADCAST = mPackage + "RELOAD_LOCAL_BROADCAST";
    //广播唯一字符串标识(扫描结果成功)
    public static String SCANQR_LOCAL_BROADCAST = mPackage + "SCANQR_LOCAL_BROADCAST";
    //广播唯一字符串标识（自由秀刷新）
    public static String FREESHOW_RELOAD_LOCAL_BROADCAST = mPackage + "FREESHOW_RELOAD_LOCAL_BROADCAST";
    //广播唯一字符串标识(首页轮播开始)
    public static String AUTOSCROLLVIEW_LOCAL_BROADCAST = mPackage + "AUTOSCROLLVIEW_LOCAL_BROADCAST";
    //广播唯一字符串标识(首页轮播停止)
    public static String NO_AUTOSCROLLVIEW_LOCAL_BROADCAST = mPackage + "NO_AUTOSCROLLVIEW_LOCAL_BROADCAST";
    //广播唯一字符串标识（主页专题切换）
    public static String CHANGE_ZHUANTI_LOCAL_BROADCAST = mPackage + "CHANGE_ZHUANTI_LOCAL_BROADCAST";
    //广播唯一字符串标识(学习资料刷新)
    public static String XUEXIZILIAO_RELOAD_LOCAL_BROADCAST = mPackage + "XUEXIZILIAO_RELOAD_LOCAL_BROADCAST";
    //广播唯一字符串标识（每月一测通过）
    public static String MEIYUEYICE_RELOAD_LOCAL_BROADCAST = mPackage + "MEIYUEYICE_RELOAD_LOCAL_BROADCAST";
    //广播唯一字符串标识（发布心得）
    public static String FABUXINDE_LOCAL_BROADCAST = mPackage + "FABUXINDE_LOCAL_BROADCAST";
    //广播唯一字符串标识(个人学习排名刷新)
    public static String XUEXIPAIHANG_GEREN_RELOAD_LOCAL_BROADCAST = mPackage + "XUEXIPAIHANG_GEREN_RELOAD_LOCAL_BROADCAST";
    //广播唯一字符串标识（支部学习排名刷新）
    public static String XUEXIPAIHANG_ZHIBU_RELOAD_LOCAL_BROADCAST = mPackage + "XUEXIPAIHANG_ZHIBU_RELOAD_LOCAL_BROADCAST";
    //广播唯一字符串标识(添加会议完毕)
    public static String ADD_HUIYI_LOCAL_BROADCAST = mPackage + "ADD_HUIYI_LOCAL_BROADCAST";
    //广播唯一字符串标识(添加活动完毕)
    public static String ADD_EVENT_LOCAL_BROADCAST = mPackage + "ADD_EVENT_LOCAL_BROADCAST";
    //广播唯一字符串标识(关系转接成功)
    public static String RELATIONSHIP_TRANSFER_LOCAL_BROADCAST = mPackage + "RELATIONSHIP_TRANSFER_LOCAL_BROADCAST";
    //广播唯一字符串标识（已读信息数量）
    public static String READ_MEG_COUNT_LOCAL_BROADCAST = mPackage + "READ_MEG_COUNT_LOCAL_BROADCAST";
    //广播唯一字符串标识（我的头像更换）
    public static String WODE_HEAD_CHANGE_LOCAL_BROADCAST = mPackage + "WODE_HEAD_CHANGE_LOCAL_BROADCAST";
    //广播唯一字符串标识（我的消息减少）
    public static String WODE_INBOX_CHANGE_LOCAL_BROADCAST = mPackage + "WODE_INBOX_CHANGE_LOCAL_BROADCAST";


}
