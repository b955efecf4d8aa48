/*
 * Mutable pair of an int id and an EventScene, with public fields and no constructor beyond the
 * default. Equality needs the same id and the very same scene object, because scene is compared
 * with ==.
 */
package app.call.state;

import app.util3.AppUtils;
import com.normetra.app.live.lib_commons.model.pay.EventScene;

public final class MessageUser {

    public int id;

    public EventScene scene;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageUser)) return false;
        MessageUser that = (MessageUser) other;
        if (this.id != that.id) return false;
        if (!(this.scene == that.scene)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id plus the scene hash, so id 2 gives 62 plus scene.hashCode().
        int r = Integer.hashCode(id);
        // scene.hashCode() is called directly, so hashing an instance whose scene is still null
        // throws NullPointerException.
        r = r * 31 + scene.hashCode();
        return r;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The class label comes from AppUtils.unscramble; id and scene follow, separated by the
        // literal on the next append.
        sb.append(AppUtils.unscramble("TegdneC=cGvposrEnnhePauokeuit(eatyRa"));
        sb.append(id);
        sb.append(",nnvee=cSeet ");
        sb.append(scene);
        sb.append(')');
        return sb.toString();
    }
}
