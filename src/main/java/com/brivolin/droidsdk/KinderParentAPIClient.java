package com.brivolin.droidsdk;

import com.amazonaws.mobileconnectors.apigateway.ApiRequest;
import com.amazonaws.mobileconnectors.apigateway.ApiResponse;
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;
import com.brivolin.droidsdk.model.AddBankRequest;
import com.brivolin.droidsdk.model.AttendancePostItem;
import com.brivolin.droidsdk.model.AttendancePostResponse;
import com.brivolin.droidsdk.model.AttendanceResponse;
import com.brivolin.droidsdk.model.AuthenticateRequest;
import com.brivolin.droidsdk.model.AuthenticateResponse;
import com.brivolin.droidsdk.model.AuthenticateV2Request;
import com.brivolin.droidsdk.model.BabyBulletinGetResponse;
import com.brivolin.droidsdk.model.BabyBulletinPostRequest;
import com.brivolin.droidsdk.model.BabyBulletinPostResponse;
import com.brivolin.droidsdk.model.BadgeResponse;
import com.brivolin.droidsdk.model.BankErrorRequest;
import com.brivolin.droidsdk.model.BankTokenRequest;
import com.brivolin.droidsdk.model.CheckInAnswersRequest;
import com.brivolin.droidsdk.model.CheckInReqRequest;
import com.brivolin.droidsdk.model.CheckinPendingResponse;
import com.brivolin.droidsdk.model.ChildListResponse;
import com.brivolin.droidsdk.model.ContactsResponse;
import com.brivolin.droidsdk.model.CustomFormResponse;
import com.brivolin.droidsdk.model.DailyActivityResponse;
import com.brivolin.droidsdk.model.DeleteResponse;
import com.brivolin.droidsdk.model.EnrollmentResponse;
import com.brivolin.droidsdk.model.ForgotPasswordRequest;
import com.brivolin.droidsdk.model.ForgotPasswordResponseWrapper;
import com.brivolin.droidsdk.model.GalleryResponse;
import com.brivolin.droidsdk.model.InboxResponse;
import com.brivolin.droidsdk.model.InfoPollingResponse;
import com.brivolin.droidsdk.model.KAuthGetResponse;
import com.brivolin.droidsdk.model.MapResponse;
import com.brivolin.droidsdk.model.Medication;
import com.brivolin.droidsdk.model.MedicationDeleteResponse;
import com.brivolin.droidsdk.model.MedicationResponse;
import com.brivolin.droidsdk.model.Medications;
import com.brivolin.droidsdk.model.MessagePostRequest;
import com.brivolin.droidsdk.model.MessagePostResponse;
import com.brivolin.droidsdk.model.MilestoneGetResponse;
import com.brivolin.droidsdk.model.NewsFeedResponse;
import com.brivolin.droidsdk.model.ObjectKeyResponse;
import com.brivolin.droidsdk.model.PaymentMethodsSettings;
import com.brivolin.droidsdk.model.PaymentSettingsResponse;
import com.brivolin.droidsdk.model.PaymentTokenRequest;
import com.brivolin.droidsdk.model.PaymentUpdateRequest;
import com.brivolin.droidsdk.model.PaynowRequest;
import com.brivolin.droidsdk.model.PushTokenRequest;
import com.brivolin.droidsdk.model.PushTokenResponse;
import com.brivolin.droidsdk.model.QRCodeGenerateRequest;
import com.brivolin.droidsdk.model.QRCodeGenerateResponse;
import com.brivolin.droidsdk.model.QuestionnaireListResponse;
import com.brivolin.droidsdk.model.SettingsNewsFeedRequest;
import com.brivolin.droidsdk.model.SettingsNewsFeedResponse;
import com.brivolin.droidsdk.model.SettingsNotificationRequest;
import com.brivolin.droidsdk.model.SettingsNotificationResponse;
import com.brivolin.droidsdk.model.SetupIntentRequest;
import com.brivolin.droidsdk.model.SignedURLRequest;
import com.brivolin.droidsdk.model.SmsEndPointGetResponse;
import com.brivolin.droidsdk.model.SmsEndPointResponse;
import com.brivolin.droidsdk.model.SmsEndpointRequest;
import com.brivolin.droidsdk.model.StandardResponse;
import com.brivolin.droidsdk.model.StringArrayResponse;
import com.brivolin.droidsdk.model.TransactionHistoryResponse;
import com.brivolin.droidsdk.model.UserProfilePicUpdateRequest;
import com.brivolin.droidsdk.model.UserProfilePicUpdateResponse;
import com.brivolin.droidsdk.model.VisitingDayRequest;
import com.brivolin.droidsdk.model.VisitingDaysResponse;
import com.brivolin.droidsdk.model.VisitingRequestListResponse;
import com.brivolin.droidsdk.model.VisitingRequestResponse;

/**
 * The interface Kinder parent api client.
 */
@Service(endpoint="")
public interface KinderParentAPIClient {

    /**
     * Attendance client id user id cid type record id nid delete attendance response.
     *
     * @param cid      the cid
     * @param type     the type
     * @param userID   the user iD
     * @param clientId the client id
     * @param nid      the nid
     * @param recordID the record iD
     * @param kauthKey the kauth key
     * @return the attendance response
     */
    @Operation(path = "/attendance/{client_id}/{userID}/{cid}/{type}/{recordID}/{nid}", method = "DELETE")
    AttendanceResponse attendanceClientIdUserIDCidTypeRecordIDNidDelete(@Parameter(name = "cid", location = "path") String cid,
                                                                        @Parameter(name = "type", location = "path") String type,
                                                                        @Parameter(name = "userID", location = "path") String userID,
                                                                        @Parameter(name = "client_id", location = "path") String clientId,
                                                                        @Parameter(name = "nid", location = "path") String nid,
                                                                        @Parameter(name = "recordID", location = "path") String recordID,
                                                                        @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Attendance client id user id cid type record id nid get attendance response.
     *
     * @param cid      the cid
     * @param type     the type
     * @param userID   the user iD
     * @param clientId the client id
     * @param nid      the nid
     * @param recordID the record iD
     * @param kauthKey the kauth key
     * @return the attendance response
     */
    @Operation(path = "/attendance/{client_id}/{userID}/{cid}/{type}/{recordID}/{nid}", method = "GET")
    AttendanceResponse attendanceClientIdUserIDCidTypeRecordIDNidGet(@Parameter(name = "cid", location = "path") String cid,
                                                                     @Parameter(name = "type", location = "path") String type,
                                                                     @Parameter(name = "userID", location = "path") String userID,
                                                                     @Parameter(name = "client_id", location = "path") String clientId,
                                                                     @Parameter(name = "nid", location = "path") String nid,
                                                                     @Parameter(name = "recordID", location = "path") String recordID,
                                                                     @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Attendance client id user id cid type record id nid post attendance post response.
     *
     * @param operationRequestBody the operation request body
     * @param cid                  the cid
     * @param type                 the type
     * @param userID               the user iD
     * @param clientId             the client id
     * @param nid                  the nid
     * @param recordID             the record iD
     * @param enrollmentIds        the enrollment ids
     * @param kauthKey             the kauth key
     * @return the attendance post response
     */
    @Operation(path = "/attendance/{client_id}/{userID}/{cid}/{type}/{recordID}/{nid}/{enrollment_ids}", method = "POST")
    AttendancePostResponse attendanceClientIdUserIDCidTypeRecordIDNidPost(AttendancePostItem operationRequestBody,
                                                                          @Parameter(name = "cid", location = "path") String cid,
                                                                          @Parameter(name = "type", location = "path") String type,
                                                                          @Parameter(name = "userID", location = "path") String userID,
                                                                          @Parameter(name = "client_id", location = "path") String clientId,
                                                                          @Parameter(name = "nid", location = "path") String nid,
                                                                          @Parameter(name = "recordID", location = "path") String recordID,
                                                                          @Parameter(name = "enrollment_ids", location = "path") String enrollmentIds,
                                                                          @Parameter(name = "Authorization", location = "header") String kauthKey);


    /**
     * Execute api response.
     *
     * @param request the request
     * @return the api response
     */
    ApiResponse execute(ApiRequest request);

    /**
     * Authenticate post authenticate response.
     *
     * @param operationRequestBody the operation request body
     * @return the authenticate response
     */
    @Operation(path = "/authenticate", method = "POST")
    AuthenticateResponse authenticatePost(AuthenticateRequest operationRequestBody);

    /**
     * Authenticate v 2 post standard response.
     *
     * @param operationRequestBody the operation request body
     * @return the standard response
     */
    @Operation(path = "/authenticate/v2", method = "POST")
    StandardResponse authenticateV2Post(AuthenticateV2Request operationRequestBody);

    /**
     * Babybulletin client id user id cid date get baby bulletin get response.
     *
     * @param userID   the user iD
     * @param clientId the client id
     * @param date     the date
     * @param cid      the cid
     * @param kauthKey the kauth key
     * @return the baby bulletin get response
     */
    @Operation(path = "/babybulletin/{client_id}/{userID}/{cid}/{date}", method = "GET")
    BabyBulletinGetResponse babybulletinClientIdUserIDCidDateGet(@Parameter(name = "userID", location = "path") String userID,
                                                                 @Parameter(name = "client_id", location = "path") String clientId,
                                                                 @Parameter(name = "date", location = "path") String date,
                                                                 @Parameter(name = "cid", location = "path") String cid,
                                                                 @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Babybulletin client id user id cid date patch baby bulletin post response.
     *
     * @param operationRequestBody the operation request body
     * @param userID               the user iD
     * @param clientId             the client id
     * @param date                 the date
     * @param cid                  the cid
     * @param kauthKey             the kauth key
     * @return the baby bulletin post response
     */
    @Operation(path = "/babybulletin/{client_id}/{userID}/{cid}/{date}", method = "PATCH")
    BabyBulletinPostResponse babybulletinClientIdUserIDCidDatePatch(BabyBulletinPostRequest operationRequestBody,
                                                                    @Parameter(name = "userID", location = "path") String userID,
                                                                    @Parameter(name = "client_id", location = "path") String clientId,
                                                                    @Parameter(name = "date", location = "path") String date,
                                                                    @Parameter(name = "cid", location = "path") String cid,
                                                                    @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Babybulletin client id user id cid date post baby bulletin post response.
     *
     * @param operationRequestBody the operation request body
     * @param userID               the user iD
     * @param clientId             the client id
     * @param date                 the date
     * @param cid                  the cid
     * @param kauthKey             the kauth key
     * @return the baby bulletin post response
     */
    @Operation(path = "/babybulletin/{client_id}/{userID}/{cid}/{date}", method = "POST")
    BabyBulletinPostResponse babybulletinClientIdUserIDCidDatePost(BabyBulletinPostRequest operationRequestBody,
                                                                   @Parameter(name = "userID", location = "path") String userID,
                                                                   @Parameter(name = "client_id", location = "path") String clientId,
                                                                   @Parameter(name = "date", location = "path") String date,
                                                                   @Parameter(name = "cid", location = "path") String cid,
                                                                   @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Badges client id user id type get badge response.
     *
     * @param type     the type
     * @param userID   the user iD
     * @param clientId the client id
     * @param kauthKey the kauth key
     * @return the badge response
     */
    @Operation(path = "/badges/{client_id}/{userID}/{type}", method = "GET")
    BadgeResponse badgesClientIdUserIDTypeGet(@Parameter(name = "type", location = "path") String type,
                                              @Parameter(name = "userID", location = "path") String userID,
                                              @Parameter(name = "client_id", location = "path") String clientId,
                                              @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Children check in request post standard response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the standard response
     */
    @Operation(path = "/children/checkin", method= "POST")
    StandardResponse childrenCheckInRequestPost(CheckInReqRequest operationRequestBody,
                                                @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Children check out request post standard response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the standard response
     */
    @Operation(path = "/children/checkout", method= "POST")
    StandardResponse childrenCheckOutRequestPost(CheckInReqRequest operationRequestBody,
                                                @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Children checkin answers post standard response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the standard response
     */
    @Operation(path = "/children/checkin/answers", method= "POST")
    StandardResponse childrenCheckinAnswersPost(CheckInAnswersRequest operationRequestBody,
                                                @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Children checkin pending get checkin pending response.
     *
     * @param date     the date
     * @param kauthKey the kauth key
     * @return the checkin pending response
     */
    @Operation(path = "/children/checkin/pending/{date}", method= "GET")
    CheckinPendingResponse childrenCheckinPendingGet(@Parameter(name = "date", location = "path") String date,
                                                     @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Children checkin questionnaire get questionnaire list response.
     *
     * @param cid      the cid
     * @param kauthKey the kauth key
     * @return the questionnaire list response
     */
    @Operation(path = "/children/checkin/questionnaire/{cid}", method= "GET")
    QuestionnaireListResponse childrenCheckinQuestionnaireGet(@Parameter(name = "cid", location = "path") String cid,
                                                              @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Children checkout pending get checkin pending response.
     *
     * @param date     the date
     * @param kauthKey the kauth key
     * @return the checkin pending response
     */
    @Operation(path = "/children/checkout/pending/{date}", method= "GET")
    CheckinPendingResponse childrenCheckoutPendingGet(@Parameter(name = "date", location = "path") String date,
                                                      @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Children client id user id get child list response.
     *
     * @param userID   the user iD
     * @param clientId the client id
     * @param kauthKey the kauth key
     * @return the child list response
     */
    @Operation(path = "/children/{client_id}/{userID}", method= "GET")
    ChildListResponse childrenClientIdUserIDGet(@Parameter(name = "userID", location = "path") String userID,
                                                @Parameter(name = "client_id", location = "path") String clientId,
                                                @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Contacts client id user id get contacts response.
     *
     * @param userID   the user iD
     * @param clientId the client id
     * @param kauthKey the kauth key
     * @return the contacts response
     */
    @Operation(path = "/contacts/{client_id}/{userID}", method= "GET")
    ContactsResponse contactsClientIdUserIDGet(@Parameter(name = "userID", location = "path") String userID,
                                               @Parameter(name = "client_id", location = "path") String clientId,
                                               @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Custom form template custom form response.
     *
     * @param type     the type
     * @param kauthKey the kauth key
     * @return the custom form response
     */
    @Operation(path = "/custom_form_templates/{type}", method = "GET")
    CustomFormResponse customFormTemplate(@Parameter(name = "type", location = "path") String type,
                                          @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Daily activities client id cid type date get daily activity response.
     *
     * @param type     the type
     * @param clientId the client id
     * @param date     the date
     * @param cid      the cid
     * @param kauthKey the kauth key
     * @return the daily activity response
     */
    @Operation(path = "/dailyActivities/{client_id}/{cid}/{type}/{date}", method = "GET")
    DailyActivityResponse dailyActivitiesClientIdCidTypeDateGet(@Parameter(name = "type", location = "path") String type,
                                                                @Parameter(name = "client_id", location = "path") String clientId,
                                                                @Parameter(name = "date", location = "path") String date,
                                                                @Parameter(name = "cid", location = "path") String cid,
                                                                @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Forgot password post forgot password response wrapper.
     *
     * @param operationRequestBody the operation request body
     * @return the forgot password response wrapper
     */
    @Operation(path = "/forgotPassword", method = "POST")
    ForgotPasswordResponseWrapper forgotPasswordPost(ForgotPasswordRequest operationRequestBody);

    /**
     * Gallery get all gallery response.
     *
     * @param cid      the cid
     * @param kauthKey the kauth key
     * @return the gallery response
     */
    @Operation(path = "/children/gallery/{cid}", method = "GET")
    GalleryResponse galleryGetAll(@Parameter(name = "cid", location = "path") String cid,
                                  @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Gallery get filtered gallery response.
     *
     * @param filter   the filter
     * @param cid      the cid
     * @param kauthKey the kauth key
     * @return the gallery response
     */
    @Operation(path = "/children/gallery/{cid}", method = "GET")
    GalleryResponse galleryGetFiltered(@Parameter(name = "cid", location = "path") String cid,
                                       @Parameter(name = "filter", location = "query") String filter,
                                       @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Generate qr code value post qr code generate response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the qr code generate response
     */
    @Operation(path = "/generateQrCodeValue", method = "POST")
    QRCodeGenerateResponse generateQrCodeValuePost(QRCodeGenerateRequest operationRequestBody,
                                                   @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Presignurl post string array response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the string array response
     */
    @Operation(path = "/presignurl", method = "POST")
    StringArrayResponse generateSignedUploadURLs(SignedURLRequest operationRequestBody,
                                           @Parameter(name="Authorization", location="header") String kauthKey);

    /**
     * Infopolling client id uid get info polling response.
     *
     * @param uid      the uid
     * @param clientId the client id
     * @param kauthKey the kauth key
     * @return the info polling response
     */
    @Operation(path = "/infoPolling/{client_id}/{uid}", method = "GET")
    InfoPollingResponse infoPollingClientIdUidGet(@Parameter(name = "uid", location = "path") String uid,
                                                  @Parameter(name = "client_id", location = "path") String clientId,
                                                  @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * K auth client id lid cid get k auth get response.
     *
     * @param clientId the client id
     * @param lid      the lid
     * @param cid      the cid
     * @param kauthKey the kauth key
     * @return the k auth get response
     */
    @Operation(path = "/kAuth/{client_id}/{lid}/{cid}", method = "GET")
    KAuthGetResponse kAuthClientIdLidCidGet(@Parameter(name = "client_id", location = "path") String clientId,
                                            @Parameter(name = "lid", location = "path") String lid,
                                            @Parameter(name = "cid", location = "path") String cid,
                                            @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * K auth client id lid cid post k auth get response.
     *
     * @param clientId the client id
     * @param lid      the lid
     * @param cid      the cid
     * @param kauthKey the kauth key
     * @return the k auth get response
     */
    @Operation(path = "/kAuth/{client_id}/{lid}/{cid}", method = "POST")
    KAuthGetResponse kAuthClientIdLidCidPost(@Parameter(name = "client_id", location = "path") String clientId,
                                             @Parameter(name = "lid", location = "path") String lid,
                                             @Parameter(name = "cid", location = "path") String cid,
                                             @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Local auth post standard response.
     *
     * @param operationRequestBody the operation request body
     * @return the standard response
     */
    @Operation(path = "/auth/login", method = "POST")
    StandardResponse localAuthPost(AuthenticateV2Request operationRequestBody);

    /**
     * Log plaid error post standard response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the standard response
     */
    @Operation(path = "/log/plaid/error", method = "POST")
    StandardResponse logPlaidErrorPost(BankErrorRequest operationRequestBody,
                                       @Parameter(name="Authorization", location = "header") String kauthKey);

    /**
     * Medications client id cid type med id delete medication delete response.
     *
     * @param type     the type
     * @param clientId the client id
     * @param medId    the med id
     * @param cid      the cid
     * @param kauthKey the kauth key
     * @return the medication delete response
     */
    @Operation(path = "/medications/{client_id}/{cid}/{type}/{med_id}", method = "DELETE")
    MedicationDeleteResponse medicationsClientIdCidTypeMedIdDelete(@Parameter(name = "type", location = "path") String type,
                                                                   @Parameter(name = "client_id", location = "path") String clientId,
                                                                   @Parameter(name = "med_id", location = "path") String medId,
                                                                   @Parameter(name = "cid", location = "path") String cid,
                                                                   @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Medications client id cid type med id get medications medications.
     *
     * @param type     the type
     * @param clientId the client id
     * @param medId    the med id
     * @param cid      the cid
     * @param kauthKey the kauth key
     * @return the medications medications
     */
    @Operation(path = "/medications/{client_id}/{cid}/{type}/{med_id}", method = "GET")
    Medications medicationsClientIdCidTypeMedIdGet(@Parameter(name = "type", location = "path") String type,
                                                   @Parameter(name = "client_id", location = "path") String clientId,
                                                   @Parameter(name = "med_id", location = "path") String medId,
                                                   @Parameter(name = "cid", location = "path") String cid,
                                                   @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Medications client id cid type med id post medication response.
     *
     * @param operationRequestBody the operation request body
     * @param type                 the type
     * @param clientId             the client id
     * @param medId                the med id
     * @param cid                  the cid
     * @param kauthKey             the kauth key
     * @return the medication response
     */
    @Operation(path = "/medications/{client_id}/{cid}/{type}/{med_id}", method = "POST")
    MedicationResponse medicationsClientIdCidTypeMedIdPost(Medication operationRequestBody,
                                                           @Parameter(name = "type", location = "path") String type,
                                                           @Parameter(name = "client_id", location = "path") String clientId,
                                                           @Parameter(name = "med_id", location = "path") String medId,
                                                           @Parameter(name = "cid", location = "path") String cid,
                                                           @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Messages client id user id record offset type msg id get inbox response.
     *
     * @param type         the type
     * @param userID       the user iD
     * @param clientId     the client id
     * @param recordOffset the record offset
     * @param msgID        the msg iD
     * @param kauthKey     the kauth key
     * @return the inbox response
     */
    @Operation(path = "/messages/{client_id}/{userID}/{recordOffset}/{type}/{msgID}", method = "GET")
    InboxResponse messagesClientIdUserIDRecordOffsetTypeMsgIDGet(@Parameter(name = "type", location = "path") String type,
                                                                 @Parameter(name = "userID", location = "path") String userID,
                                                                 @Parameter(name = "client_id", location = "path") String clientId,
                                                                 @Parameter(name = "recordOffset", location = "path") String recordOffset,
                                                                 @Parameter(name = "msgID", location = "path") String msgID,
                                                                 @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Messages client id user id record offset type msg id patch message post response.
     *
     * @param type         the type
     * @param userID       the user iD
     * @param clientId     the client id
     * @param recordOffset the record offset
     * @param msgID        the msg iD
     * @param kauthKey     the kauth key
     * @return the message post response
     */
    @Operation(path = "/messages/{client_id}/{userID}/{recordOffset}/{type}/{msgID}", method = "PATCH")
    MessagePostResponse messagesClientIdUserIDRecordOffsetTypeMsgIDPatch(@Parameter(name = "type", location = "path") String type,
                                                                         @Parameter(name = "userID", location = "path") String userID,
                                                                         @Parameter(name = "client_id", location = "path") String clientId,
                                                                         @Parameter(name = "recordOffset", location = "path") String recordOffset,
                                                                         @Parameter(name = "msgID", location = "path") String msgID,
                                                                         @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Messages client id user id record offset type msg id post message post response.
     *
     * @param operationRequestBody the operation request body
     * @param type                 the type
     * @param userID               the user iD
     * @param clientId             the client id
     * @param recordOffset         the record offset
     * @param msgID                the msg iD
     * @param kauthKey             the kauth key
     * @return the message post response
     */
    @Operation(path = "/messages/{client_id}/{userID}/{recordOffset}/{type}/{msgID}", method = "POST")
    MessagePostResponse messagesClientIdUserIDRecordOffsetTypeMsgIDPost(MessagePostRequest operationRequestBody,
                                                                        @Parameter(name = "type", location = "path") String type,
                                                                        @Parameter(name = "userID", location = "path") String userID,
                                                                        @Parameter(name = "client_id", location = "path") String clientId,
                                                                        @Parameter(name = "recordOffset", location = "path") String recordOffset,
                                                                        @Parameter(name = "msgID", location = "path") String msgID,
                                                                        @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Milestones client id cid type cat id indicator id get milestone get response.
     *
     * @param type        the type
     * @param clientId    the client id
     * @param catId       the cat id
     * @param cid         the cid
     * @param indicatorId the indicator id
     * @param kauthKey    the kauth key
     * @return the milestone get response
     */
    @Operation(path = "/milestones/{client_id}/{cid}/{type}/{cat_id}/{indicator_id}", method = "GET")
    MilestoneGetResponse milestonesClientIdCidTypeCatIdIndicatorIdGet(@Parameter(name = "type", location = "path") String type,
                                                                      @Parameter(name = "client_id", location = "path") String clientId,
                                                                      @Parameter(name = "cat_id", location = "path") String catId,
                                                                      @Parameter(name = "cid", location = "path") String cid,
                                                                      @Parameter(name = "indicator_id", location = "path") String indicatorId,
                                                                      @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Newsfeed client id user id record offset cid get news feed response.
     *
     * @param userID       the user iD
     * @param clientId     the client id
     * @param recordOffset the record offset
     * @param cid          the cid
     * @param kauthKey     the kauth key
     * @return the news feed response
     */
    @Operation(path = "/newsfeed/{client_id}/{userID}/{recordOffset}/{cid}", method = "GET")
    NewsFeedResponse newsfeedClientIdUserIDRecordOffsetCidGet(@Parameter(name = "userID", location = "path") String userID,
                                                              @Parameter(name = "client_id", location = "path") String clientId,
                                                              @Parameter(name = "recordOffset", location = "path") String recordOffset,
                                                              @Parameter(name = "cid", location = "path") String cid,
                                                              @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Newsfeed settings client id user id get settings news feed response.
     *
     * @param userID   the user iD
     * @param clientId the client id
     * @param kauthKey the kauth key
     * @return the settings news feed response
     */
    @Operation(path = "/newsfeedSettings/{client_id}/{userID}", method = "GET")
    SettingsNewsFeedResponse newsfeedSettingsClientIdUserIDGet(@Parameter(name = "userID", location = "path") String userID,
                                                        @Parameter(name = "client_id", location = "path") String clientId,
                                                        @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Newsfeed settings client id user id post settings news feed response.
     *
     * @param operationRequestBody the operation request body
     * @param userID               the user iD
     * @param clientId             the client id
     * @param kauthKey             the kauth key
     * @return the settings news feed response
     */
    @Operation(path = "/newsfeedSettings/{client_id}/{userID}", method = "POST")
    SettingsNewsFeedResponse newsfeedSettingsClientIdUserIDPost(SettingsNewsFeedRequest operationRequestBody,
                                                         @Parameter(name = "userID", location = "path") String userID,
                                                         @Parameter(name = "client_id", location = "path") String clientId,
                                                         @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Notification settings client id user id get settings notification response.
     *
     * @param userID   the user iD
     * @param clientId the client id
     * @param kauthKey the kauth key
     * @return the settings notification response
     */
    @Operation(path = "/notificationSettings/{client_id}/{userID}", method = "GET")
    SettingsNotificationResponse notificationSettingsClientIdUserIDGet(@Parameter(name = "userID", location = "path") String userID,
                                                                       @Parameter(name = "client_id", location = "path") String clientId,
                                                                       @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Notification settings client id user id post settings notification response.
     *
     * @param operationRequestBody the operation request body
     * @param userID               the user iD
     * @param clientId             the client id
     * @param kauthKey             the kauth key
     * @return the settings notification response
     */
    @Operation(path = "/notificationSettings/{client_id}/{userID}", method = "POST")
    SettingsNotificationResponse notificationSettingsClientIdUserIDPost(SettingsNotificationRequest operationRequestBody,
                                                                        @Parameter(name = "userID", location = "path") String userID,
                                                                        @Parameter(name = "client_id", location = "path") String clientId,
                                                                        @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Objectkey get object key response.
     *
     * @return the object key response
     */
    @Operation(path = "/objectkey", method = "GET")
    ObjectKeyResponse objectkeyGet();

    /**
     * Push tokens client id user id device type post push token response.
     *
     * @param operationRequestBody the operation request body
     * @param userID               the user iD
     * @param deviceType           the device type
     * @param clientId             the client id
     * @param kauthKey             the kauth key
     * @return the push token response
     */
    @Operation(path = "/pushTokens/{client_id}/{userID}/{deviceType}", method = "POST")
    PushTokenResponse pushTokensClientIdUserIDDeviceTypePost(PushTokenRequest operationRequestBody,
                                                             @Parameter(name = "userID", location = "path") String userID,
                                                             @Parameter(name = "deviceType", location = "path") String deviceType,
                                                             @Parameter(name = "client_id", location = "path") String clientId,
                                                             @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Retrieve setup intent post map response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the map response
     */
    @Operation(path = "/users/payment/setup-intent", method = "POST")
    MapResponse retrieveSetupIntentPost(SetupIntentRequest operationRequestBody,
                                        @Parameter(name="Authorization", location = "header") String kauthKey);

    /**
     * Save stripe bank intent post map response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the map response
     */
    @Operation(path = "/users/payment/method/bank", method = "POST")
    MapResponse saveStripeBankIntentPost(AddBankRequest operationRequestBody,
                                         @Parameter(name="Authorization", location = "header") String kauthKey);

    /**
     * Delete visit request delete response.
     *
     * @param id       the visiting request id
     * @param clientId the client id
     * @param ackKey   the kauth key
     * @return the delete response
     */
    @Operation(path = "/visiting-request/{id}", method = "DELETE")
    DeleteResponse deleteVisitRequest(@Parameter(location = "path", name = "id") int id, @Parameter(location = "header", name = "client_id") String clientId, @Parameter(location = "header", name = "Authorization") String ackKey);

    /**
     * Get visiting request visiting request list response.
     *
     * @param childId the child id
     * @param clientId      the client id
     * @param ackKey      the kauth key
     * @return the visiting request list response
     */
    @Operation(path = "/visiting-request", method = "GET")
    VisitingRequestListResponse getVisitingRequests(@Parameter(location = "query", name = "childId") String childId, @Parameter(location = "header", name = "client_id") String clientId, @Parameter(location = "header", name = "Authorization") String ackKey);

    /**
     * Send visit request response response.
     *
     * @param operationRequestBody the operation request body
     * @param ak             the kauth key
     * @return the response
     */
    @Operation(path = "/visiting-request", method = "POST")
    VisitingRequestResponse sendVisitRequest(VisitingDayRequest operationRequestBody, @Parameter(location = "header", name = "Authorization") String ak);

    /**
     * Get visiting days response.
     *
     * @param date the day
     * @param search     the search term
     * @param clientId      the client id
     * @param ackKey      the kauth key
     * @return the visiting days response
     */
    @Operation(path = "/visiting", method = "GET")
    VisitingDaysResponse getVisitingDays(@Parameter(location = "query", name = "filter.date") String date, @Parameter(location = "query", name = "search") String search, @Parameter(location = "header", name = "client_id") String clientId, @Parameter(location = "header", name = "Authorization") String ackKey);

    /**
     * Smssubscribe client id user id device type delete response.
     *
     * @param operationRequestBody the operation request body
     * @param userID               the user iD
     * @param deviceType           the device type
     * @param clientId             the client id
     * @param kauthKey             the kauth key
     * @return the sms end point response
     */
    @Operation(path = "/smsSubscribe/{client_id}/{userID}/{deviceType}", method = "DELETE")
    SmsEndPointResponse smsSubscribeClientIdUserIDDeviceTypeDelete(SmsEndpointRequest operationRequestBody,
                                                                   @Parameter(name = "userID", location = "path") String userID,
                                                                   @Parameter(name = "deviceType", location = "path") String deviceType,
                                                                   @Parameter(name = "client_id", location = "path") String clientId,
                                                                   @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Smssubscribe client id user id device type get sms end point get response.
     *
     * @param userID     the user iD
     * @param deviceType the device type
     * @param clientId   the client id
     * @param kauthKey   the kauth key
     * @return the sms end point get response
     */
    @Operation(path = "/smsSubscribe/{client_id}/{userID}/{deviceType}", method = "GET")
    SmsEndPointGetResponse smsSubscribeClientIdUserIDDeviceTypeGet(@Parameter(name = "userID", location = "path") String userID,
                                                                   @Parameter(name = "deviceType", location = "path") String deviceType,
                                                                   @Parameter(name = "client_id", location = "path") String clientId,
                                                                   @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Smssubscribe client id user id device type post sms end point response.
     *
     * @param operationRequestBody the operation request body
     * @param userID               the user iD
     * @param deviceType           the device type
     * @param clientId             the client id
     * @param kauthKey             the kauth key
     * @return the sms end point response
     */
    @Operation(path = "/smsSubscribe/{client_id}/{userID}/{deviceType}", method = "POST")
    SmsEndPointResponse smsSubscribeClientIdUserIDDeviceTypePost(SmsEndpointRequest operationRequestBody,
                                                                 @Parameter(name = "userID", location = "path") String userID,
                                                                 @Parameter(name = "deviceType", location = "path") String deviceType,
                                                                 @Parameter(name = "client_id", location = "path") String clientId,
                                                                 @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * User metadata get map response.
     *
     * @param kauthKey the kauth key
     * @return the map response
     */
    @Operation(path = "/users/meta", method = "GET")
    MapResponse userMetadataGet(@Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Users balance get standard response.
     *
     * @param kauthKey the kauth key
     * @return the standard response
     */
    @Operation(path = "/users/balance", method = "GET")
    StandardResponse usersBalanceGet(@Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Users banks post standard response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the standard response
     */
    @Operation(path = "/users/banks", method = "POST")
    StandardResponse usersBanksPost(BankTokenRequest operationRequestBody,
                                    @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Users cards post standard response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the standard response
     */
    @Operation(path = "/users/cards", method = "POST")
    StandardResponse usersCardsPost(PaymentTokenRequest operationRequestBody,
                                    @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * User payment methods settings patch payment settings response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the payment settings response
     */
    @Operation(path = "/users/paymentmethods/settings", method = "PATCH")
    PaymentSettingsResponse usersPaymentMethodsSettingsPatch(PaymentMethodsSettings operationRequestBody,
                                                             @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Users paymentmethods default patch standard response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the standard response
     */
    @Operation(path = "/users/paymentmethods/default", method = "PATCH")
    StandardResponse usersPaymentmethodsDefaultPatch(PaymentUpdateRequest operationRequestBody,
                                                     @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Users paymentmethods delete standard response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the standard response
     */
    @Operation(path = "/users/paymentmethods", method = "DELETE")
    StandardResponse usersPaymentmethodsDelete(PaymentUpdateRequest operationRequestBody,
                                               @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Users paymentmethods get standard response.
     *
     * @param kauthKey the kauth key
     * @return the standard response
     */
    @Operation(path = "/users/paymentmethods", method = "GET")
    StandardResponse usersPaymentmethodsGet(@Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Users paynow post standard response.
     *
     * @param operationRequestBody the operation request body
     * @param kauthKey             the kauth key
     * @return the standard response
     */
    @Operation(path = "/users/paynow", method = "POST")
    StandardResponse usersPaynowPost(PaynowRequest operationRequestBody,
                                     @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Users plaid token standard response.
     *
     * @param id                the id
     * @param kauthKey          the kauth key
     * @param deviceParamKey   the device-param-key
     * @param deviceParamValue the device-param-value
     * @return the standard response
     */
    @Operation(path = "/users/linktoken/{id}", method = "GET")
    StandardResponse usersPlaidToken(@Parameter(name = "id", location = "path") String id,
                                     @Parameter(name = "Authorization", location = "header") String kauthKey,
                                     @Parameter(name= "device-param-key", location = "header") String deviceParamKey,
                                     @Parameter(name = "device-param-value", location="header") String deviceParamValue);

    /**
     * Users profile image post user profile pic update response.
     *
     * @param operationRequestBody the operation request body
     * @param clientId             the client id
     * @param userId               the user id
     * @param kauthKey             the kauth key
     * @return the user profile pic update response
     */
    @Operation(path = "/users/profile/{client_id}/{user_id}", method = "POST")
    UserProfilePicUpdateResponse usersProfileImagePost(UserProfilePicUpdateRequest operationRequestBody,
                                                       @Parameter(name = "client_id", location = "path") String clientId,
                                                       @Parameter(name = "user_id", location = "path") String userId,
                                                       @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Users transaction history get transaction history response.
     *
     * @param kauthKey  the kauth key
     * @param fromDate  the from date
     * @param toDate    the to date
     * @param status    the status
     * @param pageIndex the page index
     * @param limit     the limit
     * @return the transaction history response
     */
    @Operation(path = "/users/transactionhistory", method = "GET")
    TransactionHistoryResponse usersTransactionHistoryGet(@Parameter(name="Authorization", location = "header") String kauthKey,
                                                          @Parameter(name="from_date", location = "query") String fromDate,
                                                          @Parameter(name="to_date", location = "query") String toDate,
                                                          @Parameter(name="status", location = "query") String status,
                                                          @Parameter(name="page", location = "query") String pageIndex,
                                                          @Parameter(name="limit", location = "query") String limit);

    /**
     * Get IAI reports map response.
     *
     * @param cidKey   the cid
     * @param page     the page
     * @param limit    the limit
     * @param kauthKey the kauth key
     * @return the map response
     */
    @Operation(path = "/report/iai/{cid}", method = "GET")
    MapResponse getIAIReports(@Parameter(name = "cid", location = "path") String cidKey, @Parameter(name="page", location = "query") int page, @Parameter(name="limit", location = "query") int limit, @Parameter(name = "Authorization", location = "header") String kauthKey);

    /**
     * Get children enrollments enrollment response.
     *
     * @param childId  the child id
     * @param clientId the client id
     * @param offset   the date
     * @param kauthKey the kauth key
     * @return the enrollment response
     */
    //$ Description: This API retrieves the list of children's enrollments
    @Operation(path = "/children/enrollments", method = "GET")
    EnrollmentResponse getChildrenEnrollments(@Parameter(name = "clientId", location = "query") String clientId, @Parameter(name = "childId", location = "query") String childId, @Parameter(name = "date", location = "query") String offset, @Parameter(name = "Authorization", location = "header") String kauthKey);

}
