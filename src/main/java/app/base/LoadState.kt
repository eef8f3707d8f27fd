package app.base

/**
 * Loading states. A view model emits the request states (DISPLAY_LOADING ... SESSION_EXPIRED);
 * the base activity turns them into the screen states it draws (SHOW, DISMISS, IDLE, REFRESH,
 * PULL_REFRESH, DISMISS_REFRESH).
 */
enum class LoadState {
    DISPLAY_LOADING,
    LOADING,
    SUCCESS,
    ERROR,
    FORCE_UPDATE,
    MAINTENANCE,
    NO_NETWORK,
    RESPONSE_ERROR,
    SESSION_EXPIRED,
    SHOW,
    DISMISS,
    IDLE,
    REFRESH,
    PULL_REFRESH,
    DISMISS_REFRESH,
}
