package beauty

/** Posted when the face beauty settings of the running call change. */
class FaceBeautyEvent
