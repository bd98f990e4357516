package unnamed

/** Keyboard settings provided to a field; its input session keeps them for the keyboard. */
class InputConfig
