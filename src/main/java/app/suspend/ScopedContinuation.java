package app.suspend;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.jvm.functions.Function2;

/**
 * A {@link RestrictedContinuationImpl} that runs a two-argument suspend block once with the given
 * receiver, passing itself as the completion.
 */
public final class ScopedContinuation extends RestrictedContinuationImpl {

    /**
     * The suspend block to execute.
     */
    public final Function2 block;

    /**
     * The receiver object passed to the block invocation.
     */
    public final Object receiver;

    /**
     * The current state of execution. Initially set to {@code 0}.
     */
    public int state;

    /**
     * Constructs a new {@link ScopedContinuation}.
     *
     * @param receiver   The receiver object passed to the block invocation.
     * @param completion The completion callback.
     * @param block      The suspend block to execute.
     */
    public ScopedContinuation(Object receiver, Continuation completion, Function2 block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Runs at most twice: state 0 starts the block, state 1 takes the resumed result, and any
        // further call throws.
        switch (state) {
            case 0: {
                state = 1;
                // A failed result is rethrown before the block is invoked.
                ResultKt.throwOnFailure(result);
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                // The block's return value is passed straight back; when the block later resumes
                // this continuation, the call arrives in state 1.
                return block.invoke(receiver, this);
            }
            case 1: {
                state = 2;
                ResultKt.throwOnFailure(result);
                return result;
            }
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
