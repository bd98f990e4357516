package unnamed

import java.util.UUID

/** An update, known by its id. */
class UpdateInfo(val id: UUID)
