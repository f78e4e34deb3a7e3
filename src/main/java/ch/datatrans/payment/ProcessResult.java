package ch.datatrans.payment;

class ProcessResult {

    private String reference;
    private String message;
    private Integer statusCode;
    private String token;
    private String merchantId;
    private String signature;
    private String description;
    private Integer errorCode;
    private Boolean success;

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
