package unnamed

/** Who asks for the input mutex; the holder of the lock. */
enum class InputPriority {
    UserInput
}
