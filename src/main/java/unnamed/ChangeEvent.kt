package unnamed

/** A change to dispatch; ChangeAdded, ChangeRemoved, ChangeUpdated and ChangeMoved are its kinds. */
interface ChangeEvent
