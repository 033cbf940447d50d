package loading

/** The application module's SpinnerLoading. */
class SpinnerLoadingImpl : SpinnerLoading
