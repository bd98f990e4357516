package unnamed

/** What a load found: an update to take, a directive, both or neither. */
class LoadResult(val update: UpdateInfo?, val directive: UpdateDirective?)
