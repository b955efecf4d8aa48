/*
 * Migrates offline assets described by a project's extend data. When isSubPackage is 0, each
 * sub-list entry is split on a separator, and its second part drives OfflineMigrator.migrateAssets
 * for this project; after that, a type-6 project is itself migrated. When it is 1, the custom id's
 * first part names a parent project in the resource store, and if that parent lists the custom id,
 * the parent's assets are migrated. Malformed or unresolved ids and caught exceptions end the task
 * after logging and tracking a failure event.
 */
package app.offline.sync;

import com.normetra.lib.offline_resource.model.Extend;
import com.normetra.lib.offline_resource.model.Project;

import java.util.List;

import Hashing.LongHasher;
import app.offline.ResourceManager;
import app.offlinesync.OfflineLogFacade;
import app.offlinesync.OfflineMigrator;
import app.support.CommonHelpers;
import app.util3.AppUtils;

public final class ProjectExtendTask implements SuspendAction {
    /**
     * The project whose extend data is read; in the parent branch, assets are migrated for the
     * parent instead.
     */
    public final Project project;

    public ProjectExtendTask(Project project) {
        this.project = project;
    }

    /**
     * Does not suspend; it returns Unit after migrating, skipping or reporting a failure.
     */
    @Override
    public final Object run(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Project project = this.project;
        try {
            Extend extend = project.getExtend();
            // No extend data means nothing to migrate, and no event is tracked.
            if (extend == null) {
                return kotlin.Unit.INSTANCE;
            }
            OfflineLogFacade log = OfflineLogFacade.INSTANCE;
            // Logs the isSubPackage value; values other than 0 and 1 fall through both branches
            // and do nothing.
            log.i("a63dc3c8e6d", "707caa3a6" + extend.isSubPackage());
            if (extend.isSubPackage() == 0) {
                List<String> subList = extend.getSubList();
                if (subList != null) {
                    for (String subId : subList) {
                        // The split has no limit (0), so an entry p<sep>s yields [p, s] and s
                        // becomes the second part; an entry with no separator yields one part, and
                        // getOrNull returns null.
                        List parts = kotlin.text.StringsKt.split(subId, new String[]{AppUtils.unscramble("#")}, false, 0);
                        String secondPart = (String) kotlin.collections.CollectionsKt.getOrNull(parts, 1);
                        // A malformed entry stops the whole task: later entries and the type-6
                        // project migration below are skipped.
                        if (secondPart == null) {
                            log.w("a63dc3c8e6d", "71bcfd260b0" + parts + "f5c98d19766");
                            // The failure event carries four pairs: the entry, a type value, a
                            // third fixed value and a code. The arguments for type and code differ
                            // between failure points, which tells them apart in tracking.
                            String event = AppUtils.unscramble("fsege_lrecrre_umo");
                            kotlin.Pair[] params = new kotlin.Pair[4];
                            String idKey = AppUtils.unscramble("tda_ig");
                            params[0] = new kotlin.Pair<>(idKey, subId);
                            String typeKey = AppUtils.unscramble("type");
                            String typeValue = AppUtils.unscramble("0");
                            params[1] = new kotlin.Pair<>(typeKey, typeValue);
                            String thirdKey = AppUtils.unscramble("rteuls");
                            String thirdValue = AppUtils.unscramble("0");
                            params[2] = new kotlin.Pair<>(thirdKey, thirdValue);
                            String fourthKey = AppUtils.unscramble("e_rorocerd");
                            String fourthValue = AppUtils.unscramble("1000");
                            params[3] = new kotlin.Pair<>(fourthKey, fourthValue);

                            CommonHelpers.trackEventParams(event, params);
                            return kotlin.Unit.INSTANCE;
                        }
                        OfflineMigrator migrator = OfflineMigrator.INSTANCE;
                        String packageType = AppUtils.unscramble("0");
                        migrator.getClass();
                        // Arguments are this project, the part after the separator, the full
                        // entry, and the package type for this branch.
                        OfflineMigrator.migrateAssets(project, secondPart, subId, packageType);
                    }
                }
                // Runs after all entries, and also when the sub list is null, but never after a
                // malformed entry.
                if (project.getType() == 6) {
                    OfflineMigrator migrator = OfflineMigrator.INSTANCE;
                    String packageType = AppUtils.unscramble("3");
                    migrator.getClass();
                    OfflineMigrator.migrateProject(project, packageType);
                }
            } else if (extend.isSubPackage() == 1) {
                // A missing custom id ends the branch without migrating or tracking anything.
                String customId = extend.getCustomId();
                if (customId != null) {
                    // For a custom id p<sep>s, p is the key looked up for the parent project, and
                    // s is the second part passed at migration.
                    List parts = kotlin.text.StringsKt.split(customId, new String[]{AppUtils.unscramble("#")}, false, 0);
                    String parentId = (String) kotlin.collections.CollectionsKt.getOrNull(parts, 0);
                    if (parentId == null) {
                        log.w("a63dc3c8e6d", "0fbd7b4aaa1" + parts + "021f9f28f16");
                        String event = AppUtils.unscramble("fsege_lrecrre_umo");
                        kotlin.Pair[] params = new kotlin.Pair[4];
                        String idKey = AppUtils.unscramble("tda_ig");
                        params[0] = new kotlin.Pair<>(idKey, customId);
                        String typeKey = AppUtils.unscramble("type");
                        String typeValue = AppUtils.unscramble("1");
                        params[1] = new kotlin.Pair<>(typeKey, typeValue);
                        String thirdKey = AppUtils.unscramble("rteuls");
                        String thirdValue = AppUtils.unscramble("0");
                        params[2] = new kotlin.Pair<>(thirdKey, thirdValue);
                        String fourthKey = AppUtils.unscramble("e_rorocerd");
                        String fourthValue = AppUtils.unscramble("1001");
                        params[3] = new kotlin.Pair<>(fourthKey, fourthValue);

                        CommonHelpers.trackEventParams(event, params);
                        return kotlin.Unit.INSTANCE;
                    }
                    ResourceManager.INSTANCE.getClass();
                    // Parents are found by key in the store's projects-by-url map, using only the
                    // part before the separator.
                    Project parentProject = ResourceManager.resourceStore.getProjectsByUrl().get(parentId);
                    // An unknown parent is tracked with its own code argument and stops the task.
                    if (parentProject == null) {
                        log.w("a63dc3c8e6d", "eec496d" + parentId + "9fc71cc");
                        String event = AppUtils.unscramble("fsege_lrecrre_umo");
                        kotlin.Pair[] params = new kotlin.Pair[4];
                        String idKey = AppUtils.unscramble("tda_ig");
                        params[0] = new kotlin.Pair<>(idKey, customId);
                        String typeKey = AppUtils.unscramble("type");
                        String typeValue = AppUtils.unscramble("1");
                        params[1] = new kotlin.Pair<>(typeKey, typeValue);
                        String thirdKey = AppUtils.unscramble("rteuls");
                        String thirdValue = AppUtils.unscramble("0");
                        params[2] = new kotlin.Pair<>(thirdKey, thirdValue);
                        String fourthKey = AppUtils.unscramble("e_rorocerd");
                        String fourthValue = AppUtils.unscramble("1002");
                        params[3] = new kotlin.Pair<>(fourthKey, fourthValue);

                        CommonHelpers.trackEventParams(event, params);
                        return kotlin.Unit.INSTANCE;
                    }
                    Extend parentExtend = parentProject.getExtend();
                    // A parent without extend data, or whose sub list lacks this custom id, is
                    // skipped silently, with neither migration nor event.
                    if (parentExtend != null) {
                        List<String> parentSubList = parentExtend.getSubList();
                        if (parentSubList != null && parentSubList.contains(customId)) {
                            // Reuses the parts from the earlier split of the custom id.
                            String secondPart = (String) kotlin.collections.CollectionsKt.getOrNull(parts, 1);
                            if (secondPart == null) {
                                log.w("a63dc3c8e6d", "0fbd7b4aaa1" + parts + "f5c98d19766");
                                String event = AppUtils.unscramble("fsege_lrecrre_umo");
                                kotlin.Pair[] params = new kotlin.Pair[4];
                                String idKey = AppUtils.unscramble("tda_ig");
                                params[0] = new kotlin.Pair<>(idKey, customId);
                                String typeKey = AppUtils.unscramble("type");
                                String typeValue = AppUtils.unscramble("1");
                                params[1] = new kotlin.Pair<>(typeKey, typeValue);
                                String thirdKey = AppUtils.unscramble("rteuls");
                                String thirdValue = AppUtils.unscramble("0");
                                params[2] = new kotlin.Pair<>(thirdKey, thirdValue);
                                String fourthKey = AppUtils.unscramble("e_rorocerd");
                                String fourthValue = AppUtils.unscramble("1000");
                                params[3] = new kotlin.Pair<>(fourthKey, fourthValue);

                                CommonHelpers.trackEventParams(event, params);
                                return kotlin.Unit.INSTANCE;
                            }
                            OfflineMigrator migrator = OfflineMigrator.INSTANCE;
                            String packageType = AppUtils.unscramble("1");
                            migrator.getClass();
                            // Assets are migrated against the parent project, while the full
                            // custom id identifies the child package.
                            OfflineMigrator.migrateAssets(parentProject, secondPart, customId, packageType);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the steps above is logged and tracked rather than rethrown, so
            // the remaining entries are abandoned.
            String message = LongHasher.formatError("MPgknrrks,raa eeug,oT:rac ree", new StringBuilder(), e);
            OfflineLogFacade.INSTANCE.e("a63dc3c8e6d", message, e);
            String event = AppUtils.unscramble("fsege_lrecrre_umo");
            kotlin.Pair[] params = new kotlin.Pair[5];
            String idKey = AppUtils.unscramble("tda_ig");
            Extend extend = project.getExtend();
            // String.valueOf turns a missing extend or custom id into the text "null", so the pair
            // always has a value.
            String customId = String.valueOf(extend != null ? extend.getCustomId() : null);
            params[0] = new kotlin.Pair<>(idKey, customId);
            String typeKey = AppUtils.unscramble("type");
            String typeValue = AppUtils.unscramble("2");
            params[1] = new kotlin.Pair<>(typeKey, typeValue);
            String thirdKey = AppUtils.unscramble("rteuls");
            String thirdValue = AppUtils.unscramble("0");
            params[2] = new kotlin.Pair<>(thirdKey, thirdValue);
            String fourthKey = AppUtils.unscramble("e_rorocerd");
            String fourthValue = AppUtils.unscramble("1006");
            params[3] = new kotlin.Pair<>(fourthKey, fourthValue);
            // Unlike the other failure events, this one adds a fifth pair holding the formatted
            // error message.
            params[4] = new kotlin.Pair<>(AppUtils.unscramble("e_aosresegrmr"), message);

            CommonHelpers.trackEventParams(event, params);
        }
        return kotlin.Unit.INSTANCE;
    }
}
