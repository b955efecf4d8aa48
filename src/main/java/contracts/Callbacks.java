/*
 * Extends connection states with a stage sink that is told of start, stop and release.
 */
package contracts;

public interface Callbacks extends ConnectionStates {

    interface PipelineProxy {}
    
    interface StageSink {
        
        void onReleased();

        void onStart();
        
        void onStop();

    }
    
}
