package loading

/**
 * The app-wide loading spinner the application module provides. No screen asks for it: the
 * screens show their own loading state (BaseActivity.showLoading).
 */
interface SpinnerLoading
