package com.jalmenia.settlements.model
