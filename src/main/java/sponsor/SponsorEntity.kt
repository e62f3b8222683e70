package sponsor

/** A sponsors_table row, under the name the sponsor mappings import. */
typealias SponsorEntity = SponsorDBEntity
