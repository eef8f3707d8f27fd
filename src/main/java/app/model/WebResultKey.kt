package app.model

/** The drawer links that open result pages, by the key the server gives them. */
enum class WebResultKey(val key: String) {
    RESULT("result_url"),
    LIVE_RESULT("live_result_url"),
    NUMBER_PREDICTION("number_prediction_mobile_url"),
}
