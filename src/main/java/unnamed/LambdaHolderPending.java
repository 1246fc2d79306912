// App bodies of LambdaHolder (outside the build: in the pom's exclude list), moved here unchanged.
// No call site in the source says what their pieces are: what id 2 launches (ToggleEvent,
// ScreenState, LaunchBlock), and the transition holder of id 24 (it may be a library body: Compose
// Transition's segment). They go back into LambdaHolder with the screens that make them. (Ids 0 and
// 23, the activity log's and the requests' lists, are back in LambdaHolder.)
package unnamed;

import kotlin.Unit;

public abstract class LambdaHolderPending {
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 2: {
                TaskScope scope = (TaskScope) this.first;
                ScreenState screenState = (ScreenState) this.second;
                ToggleEvent event = (ToggleEvent) obj;
                KtUtil.launch(scope, null, new LaunchBlock(event, screenState, null, 6), 3);
                return Unit.INSTANCE;
            }
            case 24: {
                TransitionHolder holder = (TransitionHolder) this.first;
                Destination from = (Destination) this.second;
                Destination to = (Destination) obj;
                TransitionPair pair = new TransitionPair(from, to);
                holder.state.setValue(pair);
                return Unit.INSTANCE;
            }
        }
    }
}
