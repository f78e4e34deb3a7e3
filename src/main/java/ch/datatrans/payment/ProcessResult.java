/*
 * Holds one payment result as plain fields with package getters and setters and no validation. The
 * boxed fields stay null until set, so a caller can tell a missing value from zero or false, while
 * the two expiry fields default to 0.
 */
package ch.datatrans.payment;

class ProcessResult {

    private String reference;
    private String message;
    /**
     * Null until setStatusCode is called; getStatusCode returns it boxed, so callers must check
     * for null before unboxing.
     */
    private Integer statusCode;
    private String token;
    private String merchantId;
    private String signature;
    private String description;
    /**
     * Null until set, like statusCode, so its absence can be told apart from a code of zero.
     */
    private Integer errorCode;
    /**
     * Boxed, so null means no outcome was recorded, unlike false.
     */
    private Boolean success;
    private String paymentMethodId;
    private String maskedCardNumber;
    private String cardholderName;
    /**
     * Primitive, so an unset expiry month reads as 0 and cannot be told apart from a stored 0.
     */
    private int expiryMonth;
    private int expiryYear;
    /**
     * Read through getOptions. The setter takes a primitive, so once it is called the value is
     * never null again.
     */
    private Boolean rememberCard;

    String getPaymentMethodId() {
        return paymentMethodId;
    }

    void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    /** The masked number of the card paid with, when the gateway returned card details. */
    String getCardData() {
        return maskedCardNumber;
    }

    void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    String getCardholderName() {
        return cardholderName;
    }

    void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    int getExpiryMonth() {
        return expiryMonth;
    }

    void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    int getExpiryYear() {
        return expiryYear;
    }

    void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    /** Whether the customer asked to keep the card for later payments; null when not asked. */
    Boolean getOptions() {
        return rememberCard;
    }

    void setRememberCard(boolean rememberCard) {
        // The boolean is boxed here; from then on getOptions returns TRUE or FALSE.
        this.rememberCard = rememberCard;
    }

    Boolean getSuccess() {
        return success;
    }

    String getReference() {
        return reference;
    }

    void setSuccess(Boolean isSuccess) {
        this.success = isSuccess;
    }

    void setStatusCode(Integer status) {
        this.statusCode = status;
    }

    void setReference(String result) {
        this.reference = result;
    }

    String getMerchantId() {
        return merchantId;
    }

    void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    void setMerchantId(String transactionId) {
        this.merchantId = transactionId;
    }

    Integer getStatusCode() {
        return statusCode;
    }

    void setMessage(String msg) {
        this.message = msg;
    }

    Integer getErrorCode() {
        return errorCode;
    }

    void setToken(String accessToken) {
        this.token = accessToken;
    }

    String getMessage() {
        return message;
    }

    void setSignature(String sig) {
        this.signature = sig;
    }

    String getToken() {
        return token;
    }

    void setDescription(String detail) {
        this.description = detail;
    }

    String getSignature() {
        return signature;
    }

    String getDescription() {
        return description;
    }
}
