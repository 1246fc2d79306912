// App bodies of LambdaHolder (outside the build: in the pom's exclude list), moved here unchanged.
// No call site in the source says what their pieces are: the list rows and keys of ids 0 and 23
// (ItemRowContent, IndexKey, RuleRowContent, RowKey, RuleListItems.header), what id 2 launches
// (ToggleEvent, ScreenState, LaunchBlock), and the transition holder of id 24 (it may be a library
// body: Compose Transition's segment). They go back into LambdaHolder with the screens that make them.
package unnamed;

public abstract class LambdaHolderPending {
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0: {
                List items = (List) this.first;
                StateValue state = (StateValue) this.second;
                LazyScope scope = (LazyScope) obj;
                IndexKey key = new IndexKey(1);
                int size = items.size();
                ItemKeyAdapter keys = new ItemKeyAdapter(0, key, items);
                ItemTypeAdapter types = new ItemTypeAdapter(1, items);
                ItemRowContent content = new ItemRowContent(items, state, 0);
                scope.items(size, keys, types, new ComposableBlock(802480018, content, true));
                return UnitValue.INSTANCE;
            }
            case 2: {
                TaskScope scope = (TaskScope) this.first;
                ScreenState screenState = (ScreenState) this.second;
                ToggleEvent event = (ToggleEvent) obj;
                KtUtil.launch(scope, null, new LaunchBlock(event, screenState, null, 6), 3);
                return UnitValue.INSTANCE;
            }
            case 23: {
                List rules = (List) this.first;
                RowHandler handler = (RowHandler) this.second;
                LazyScope scope = (LazyScope) obj;
                // The header goes in as the first item, ahead of the rule rows.
                LazyScope.item(scope, null, RuleListItems.header, 3);
                RowKey key = new RowKey(23);
                int size = rules.size();
                ItemKeyAdapter keys = new ItemKeyAdapter(10, key, rules);
                ItemTypeAdapter types = new ItemTypeAdapter(8, rules);
                RuleRowContent content = new RuleRowContent(rules, handler, 2);
                scope.items(size, keys, types, new ComposableBlock(802480018, content, true));
                return UnitValue.INSTANCE;
            }
            case 24: {
                TransitionHolder holder = (TransitionHolder) this.first;
                Destination from = (Destination) this.second;
                Destination to = (Destination) obj;
                TransitionPair pair = new TransitionPair(from, to);
                holder.state.setValue(pair);
                return UnitValue.INSTANCE;
            }
        }
    }
}
