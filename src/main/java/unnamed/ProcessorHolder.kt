package unnamed

/** Holds the task each queued item is handed to. */
class ProcessorHolder(val processor: CoroutineTask)
