package unnamed

/** Who asks for the input mutex. */
enum class InputPriority {
    UserInput
}
